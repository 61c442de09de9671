package androidx.versionedparcelable;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * VersionedParcel over an android Parcel. Each field is stored as [length][id][data], where length
 * counts from the length slot itself, so it includes the two header ints.
 */
class OooO00o_2 extends VersionedParcel {
    // id of the field last read from the parcel
    private int OooOO0O;
    // id of the field currently being written
    private int OooO;
    // end of the readable region
    private final int OooO0oO;
    private final String OooO0oo;
    private final Parcel OooO0o0;
    // field id -> parcel position of its length slot
    private final SparseIntArray OooO0Oo;
    // position of the next field header to read
    private int OooOO0;
    // start of the readable region
    private final int OooO0o;

    /**
     * Reads or writes from the parcel's current position up to its data size, with empty caches
     * and an empty prefix.
     */
    OooO00o_2(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    private OooO00o_2(Parcel parcel, int offset, int end, String prefix, ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.OooO0Oo = new SparseIntArray();
        this.OooO = -1;
        this.OooOO0 = 0;
        this.OooOO0O = -1;
        this.OooO0o0 = parcel;
        this.OooO0o = offset;
        this.OooO0oO = end;
        // Reading starts at the region start, so the first call to readField reads the header found
        // there.
        this.OooOO0 = this.OooO0o;
        this.OooO0oo = prefix;
    }

    @Override
    public boolean readField(int fieldId) {
        // each field is stored as [length][id][data]; skip whole fields until the id matches
        while (this.OooOO0 < this.OooO0oO) {
            int current = this.OooOO0O;
            if (current == fieldId) {
                return true;
            }
            // Ids are compared as decimal strings, so the order is lexicographic: "10" sorts
            // before "2". Looking for 2 after reading 10 keeps scanning, while looking for 10
            // after reading 2 stops with false.
            if (String.valueOf(current).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            this.OooO0o0.setDataPosition(this.OooOO0);
            int readInt = this.OooO0o0.readInt();
            this.OooOO0O = this.OooO0o0.readInt();
            // Adding the stored length jumps past this field's header and data to the next header.
            this.OooOO0 += readInt;
        }
        // Once the region is used up, the last header read can still hold the wanted id.
        if (this.OooOO0O == fieldId) {
            return true;
        }
        return false;
    }

    @Override
    public void setOutputField(int fieldId) {
        // The previous field's length must be patched before this field's slot is recorded.
        closeField();
        this.OooO = fieldId;
        this.OooO0Oo.put(fieldId, this.OooO0o0.dataPosition());
        // Placeholder length, overwritten by closeField once the field's data is written.
        writeInt(0);
        writeInt(fieldId);
    }

    /**
     * Writes the current field's length into its slot and returns to the end. For a slot at 100
     * with the position now at 132, it writes 32. With no field open (-1), it does nothing.
     */
    @Override
    public void closeField() {
        int fieldId = this.OooO;
        if (fieldId >= 0) {
            int start = this.OooO0Oo.get(fieldId);
            int dataPosition = this.OooO0o0.dataPosition();
            this.OooO0o0.setDataPosition(start);
            this.OooO0o0.writeInt(dataPosition - start);
            this.OooO0o0.setDataPosition(dataPosition);
        }
    }

    /**
     * Nested parcel sharing this Parcel and its caches. It ends at the next field header, or at
     * this region's end if no header has been read yet.
     */
    @Override
    protected VersionedParcel createSubParcel() {
        Parcel current = this.OooO0o0;
        int dataPosition = current.dataPosition();
        int end = this.OooOO0;
        if (end == this.OooO0o) {
            end = this.OooO0oO;
        }
        return new OooO00o_2(current, dataPosition, end, this.OooO0oo + "  ", this.mReadCache, this.mWriteCache, this.mParcelizerCache);
    }

    @Override
    public void writeInt(int value) {
        this.OooO0o0.writeInt(value);
    }

    @Override
    public int readInt() {
        return this.OooO0o0.readInt();
    }

    @Override
    public void writeString(String value) {
        this.OooO0o0.writeString(value);
    }

    @Override
    public String readString() {
        return this.OooO0o0.readString();
    }

    @Override
    public void writeBoolean(boolean value) {
        this.OooO0o0.writeInt(value ? 1 : 0);
    }

    @Override
    public boolean readBoolean() {
        return this.OooO0o0.readInt() != 0;
    }

    /**
     * Null is written as length -1. writeByteArray writes its own length again, so the reader must
     * take both.
     */
    @Override
    public void writeByteArray(byte[] bytes) {
        if (bytes != null) {
            this.OooO0o0.writeInt(bytes.length);
            this.OooO0o0.writeByteArray(bytes);
            return;
        }
        this.OooO0o0.writeInt(-1);
    }

    @Override
    public byte[] readByteArray() {
        int readInt = this.OooO0o0.readInt();
        // -1 marks a null array. Otherwise readByteArray takes the second length and the bytes.
        if (readInt < 0) {
            return null;
        }
        byte[] bytes = new byte[readInt];
        this.OooO0o0.readByteArray(bytes);
        return bytes;
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        this.OooO0o0.writeParcelable(parcelable, 0);
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        // The Parcelable's class is resolved with this class's loader.
        return this.OooO0o0.readParcelable(OooO00o_2.class.getClassLoader());
    }

    @Override
    protected void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.OooO0o0, 0);
    }

    @Override
    protected CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.OooO0o0);
    }

    @Override
    public void writeByteArray(byte[] bytes, int offset, int len) {
        if (bytes != null) {
            this.OooO0o0.writeInt(len);
            this.OooO0o0.writeByteArray(bytes, offset, len);
            return;
        }
        this.OooO0o0.writeInt(-1);
    }

    @Override
    public void writeLong(long value) {
        this.OooO0o0.writeLong(value);
    }

    @Override
    public long readLong() {
        return this.OooO0o0.readLong();
    }

    @Override
    public void writeFloat(float value) {
        this.OooO0o0.writeFloat(value);
    }

    @Override
    public float readFloat() {
        return this.OooO0o0.readFloat();
    }

    @Override
    public void writeDouble(double value) {
        this.OooO0o0.writeDouble(value);
    }

    @Override
    public double readDouble() {
        return this.OooO0o0.readDouble();
    }

    @Override
    public void writeStrongBinder(IBinder binder) {
        this.OooO0o0.writeStrongBinder(binder);
    }

    @Override
    public void writeStrongInterface(IInterface iInterface) {
        this.OooO0o0.writeStrongInterface(iInterface);
    }

    @Override
    public IBinder readStrongBinder() {
        return this.OooO0o0.readStrongBinder();
    }

    @Override
    public void writeBundle(Bundle bundle) {
        this.OooO0o0.writeBundle(bundle);
    }

    @Override
    public Bundle readBundle() {
        return this.OooO0o0.readBundle(getClass().getClassLoader());
    }
}
