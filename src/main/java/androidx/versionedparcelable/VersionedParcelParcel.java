/*
 * Writes fields into an android Parcel as length-prefixed records tagged with an id, and reads
 * them back by id. When writing, setOutputField opens a record with a placeholder length, and
 * closeField patches that length using the slot position kept in mPositionLookup. When reading,
 * readField walks records from mNextRead, skipping each by its stored length until the wanted id
 * appears. The typed read and write methods mostly pass straight to the Parcel, so values inside a
 * record must be read back in the order and types they were written. createSubParcel makes a
 * nested instance over the same Parcel and caches, bounded by the current record.
 */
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
class VersionedParcelParcel extends VersionedParcel {
    // id of the field last read from the parcel
    private int mFieldId;
    // id of the field currently being written
    private int mCurrentField;
    // end of the readable region
    private final int mEnd;
    /**
     * Starts empty. Each createSubParcel level appends two spaces.
     */
    private final String mPrefix;
    /**
     * Every sub-parcel made by createSubParcel shares this Parcel, so reads and writes on either
     * move the same data position.
     */
    private final Parcel mParcel;
    // field id -> parcel position of its length slot
    private final SparseIntArray mPositionLookup;
    // position of the next field header to read
    private int mNextRead;
    // start of the readable region
    private final int mOffset;

    /**
     * Reads or writes from the parcel's current position up to its data size, with empty caches
     * and an empty prefix.
     */
    VersionedParcelParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    /**
     * Offset and end bound the region readField may scan. The three caches go to the superclass
     * and are reused by sub-parcels rather than rebuilt.
     */
    private VersionedParcelParcel(Parcel parcel, int offset, int end, String prefix, ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.mPositionLookup = new SparseIntArray();
        // -1 means no field is open for writing and no header has been read yet.
        this.mCurrentField = -1;
        this.mNextRead = 0;
        this.mFieldId = -1;
        this.mParcel = parcel;
        this.mOffset = offset;
        this.mEnd = end;
        // Reading starts at the region start, so the first call to readField reads the header found
        // there.
        this.mNextRead = this.mOffset;
        this.mPrefix = prefix;
    }

    /**
     * Returns true once a header with fieldId has been read. The parcel is then positioned just
     * after that id, so the field's data is read next. The scan only moves forward and assumes ids
     * appear in ascending order of their decimal strings. Starting fresh with mFieldId -1 and
     * looking for 3: "-1" sorts before "3", so the header at mNextRead is read. The loop then runs
     * until it finds a match, a larger id or the region end.
     */
    @Override
    public boolean readField(int fieldId) {
        // each field is stored as [length][id][data]; skip whole fields until the id matches
        while (this.mNextRead < this.mEnd) {
            int current = this.mFieldId;
            if (current == fieldId) {
                return true;
            }
            // Ids are compared as decimal strings, so the order is lexicographic: "10" sorts
            // before "2". Looking for 2 after reading 10 keeps scanning, while looking for 10
            // after reading 2 stops with false.
            if (String.valueOf(current).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            // Jumps to the next unread header, because reading the previous field's data may have
            // left the position anywhere.
            this.mParcel.setDataPosition(this.mNextRead);
            int readInt = this.mParcel.readInt();
            this.mFieldId = this.mParcel.readInt();
            // Adding the stored length jumps past this field's header and data to the next header.
            this.mNextRead += readInt;
        }
        // Once the region is used up, the last header read can still hold the wanted id.
        if (this.mFieldId == fieldId) {
            return true;
        }
        return false;
    }

    /**
     * Starting at position 200, field 7 records slot 200 and writes 0 and 7, so its data begins at
     * 208. Only the last field of a run needs an explicit closeField call. Writing an id again
     * replaces its recorded slot, and the earlier record has already been closed by then.
     */
    @Override
    public void setOutputField(int fieldId) {
        // The previous field's length must be patched before this field's slot is recorded.
        closeField();
        this.mCurrentField = fieldId;
        this.mPositionLookup.put(fieldId, this.mParcel.dataPosition());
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
        int fieldId = this.mCurrentField;
        if (fieldId >= 0) {
            int start = this.mPositionLookup.get(fieldId);
            int dataPosition = this.mParcel.dataPosition();
            // Jumps back to overwrite the slot. The following steps restore the end position, so
            // later writes append instead of overwriting.
            this.mParcel.setDataPosition(start);
            this.mParcel.writeInt(dataPosition - start);
            this.mParcel.setDataPosition(dataPosition);
        }
    }

    /**
     * Nested parcel sharing this Parcel and its caches. It ends at the next field header, or at
     * this region's end if no header has been read yet.
     */
    @Override
    protected VersionedParcel createSubParcel() {
        Parcel current = this.mParcel;
        int dataPosition = current.dataPosition();
        // While writing, mNextRead never moves from mOffset, so the sub-parcel is bounded by mEnd.
        // After reading a header at 40 whose length is 24, mNextRead is 64, and the sub-parcel
        // covers the current position up to 64, the end of that record.
        int end = this.mNextRead;
        if (end == this.mOffset) {
            end = this.mEnd;
        }
        // The same cache maps are passed, so entries the nested parcel adds are visible here too.
        return new VersionedParcelParcel(current, dataPosition, end, this.mPrefix + "  ", this.mReadCache, this.mWriteCache, this.mParcelizerCache);
    }

    @Override
    public void writeInt(int value) {
        this.mParcel.writeInt(value);
    }

    @Override
    public int readInt() {
        return this.mParcel.readInt();
    }

    @Override
    public void writeString(String value) {
        this.mParcel.writeString(value);
    }

    @Override
    public String readString() {
        return this.mParcel.readString();
    }

    /**
     * Stored as a full int, 1 or 0. readBoolean treats any nonzero int as true.
     */
    @Override
    public void writeBoolean(boolean value) {
        this.mParcel.writeInt(value ? 1 : 0);
    }

    @Override
    public boolean readBoolean() {
        return this.mParcel.readInt() != 0;
    }

    /**
     * Null is written as length -1. writeByteArray writes its own length again, so the reader must
     * take both.
     */
    @Override
    public void writeByteArray(byte[] bytes) {
        if (bytes != null) {
            this.mParcel.writeInt(bytes.length);
            this.mParcel.writeByteArray(bytes);
            return;
        }
        this.mParcel.writeInt(-1);
    }

    @Override
    public byte[] readByteArray() {
        int readInt = this.mParcel.readInt();
        // -1 marks a null array. Otherwise readByteArray takes the second length and the bytes.
        if (readInt < 0) {
            return null;
        }
        byte[] bytes = new byte[readInt];
        this.mParcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        // The Parcel writes the object's class name first, and readParcelable uses it to find the
        // creator.
        this.mParcel.writeParcelable(parcelable, 0);
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        // The Parcelable's class is resolved with this class's loader.
        return this.mParcel.readParcelable(VersionedParcelParcel.class.getClassLoader());
    }

    @Override
    protected void writeCharSequence(CharSequence charSequence) {
        // Pairs with readCharSequence, which reads the same layout through
        // TextUtils.CHAR_SEQUENCE_CREATOR.
        TextUtils.writeToParcel(charSequence, this.mParcel, 0);
    }

    @Override
    protected CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.mParcel);
    }

    /**
     * Writes len, then Parcel.writeByteArray writes len again along with the bytes. This gives the
     * same layout as the one-argument form, so readByteArray reads it back as a len-byte array.
     * Null gives -1 whatever offset and len are.
     */
    @Override
    public void writeByteArray(byte[] bytes, int offset, int len) {
        if (bytes != null) {
            this.mParcel.writeInt(len);
            this.mParcel.writeByteArray(bytes, offset, len);
            return;
        }
        this.mParcel.writeInt(-1);
    }

    @Override
    public void writeLong(long value) {
        this.mParcel.writeLong(value);
    }

    @Override
    public long readLong() {
        return this.mParcel.readLong();
    }

    @Override
    public void writeFloat(float value) {
        this.mParcel.writeFloat(value);
    }

    @Override
    public float readFloat() {
        return this.mParcel.readFloat();
    }

    @Override
    public void writeDouble(double value) {
        this.mParcel.writeDouble(value);
    }

    @Override
    public double readDouble() {
        return this.mParcel.readDouble();
    }

    @Override
    public void writeStrongBinder(IBinder binder) {
        this.mParcel.writeStrongBinder(binder);
    }

    /**
     * Only the interface's binder goes into the parcel, so it comes back through readStrongBinder
     * as an IBinder, not as the interface.
     */
    @Override
    public void writeStrongInterface(IInterface iInterface) {
        this.mParcel.writeStrongInterface(iInterface);
    }

    @Override
    public IBinder readStrongBinder() {
        return this.mParcel.readStrongBinder();
    }

    @Override
    public void writeBundle(Bundle bundle) {
        this.mParcel.writeBundle(bundle);
    }

    @Override
    public Bundle readBundle() {
        // Classes inside the Bundle are resolved with the loader of this object's class.
        return this.mParcel.readBundle(getClass().getClassLoader());
    }
}
