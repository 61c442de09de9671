/*
 * Holds one result record whose payload is text when resultType is 0 and a byte array otherwise,
 * and moves it across Android Parcels. The factories stamp the current time, and fromBytes turns
 * byte input into a String for type 0. writeToParcel and the private Parcel constructor must keep
 * the same field order: type, last flag, record id, payload (with an int length prefix for bytes),
 * then timestamp.
 */
package com.quavador;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavador.common.Util;

public class AIResult implements Parcelable {
   /**
    * Android rebuilds instances through the private Parcel constructor; newArray supplies typed
    * arrays of the requested size.
    */
   public static final Creator<AIResult> CREATOR = new Creator<AIResult>() {
      @Override
      public final AIResult createFromParcel(Parcel parcel) {
         return new AIResult(parcel);
      }

      @Override
      public final AIResult[] newArray(int size) {
         return new AIResult[size];
      }
   };
   // 0: resultObject is a String, otherwise a byte[]
   public int resultType;
   /**
    * Marks the final result of a sequence; it is written to a Parcel as one byte, 1 for true and 0
    * for false.
    */
   public boolean last = false;
   public String recordId;
   public Object resultObject;
   public long timestamp;
   private int dataLength;

   public AIResult() {
   }

   /**
    * Stores the string as given, whatever resultType is passed; last stays false, so the caller
    * marks a final result with setLast.
    */
   public static AIResult fromString(int resultType, String recordId, String result) {
      AIResult aiResult = new AIResult();
      aiResult.resultObject = result;
      aiResult.recordId = recordId;
      aiResult.timestamp = System.currentTimeMillis();
      aiResult.resultType = resultType;
      return aiResult;
   }

   /**
    * For type 0 the bytes become a String via Util.newUTF8String, so getResultObject returns text
    * rather than the array; any other type stores the caller's array reference itself.
    */
   public static AIResult fromBytes(int resultType, String recordId, byte[] data) {
      AIResult aiResult = new AIResult();
      Object value;
      if (resultType == 0) {
         value = Util.newUTF8String(data);
      } else {
         value = data;
      }

      aiResult.resultObject = value;
      aiResult.recordId = recordId;
      aiResult.timestamp = System.currentTimeMillis();
      aiResult.resultType = resultType;
      return aiResult;
   }

   private AIResult(Parcel parcel) {
      this.resultType = parcel.readInt();
      this.last = parcel.readByte() == 1;
      this.recordId = parcel.readString();
      // The type read first picks how the payload is decoded, so it must follow the same branch
      // that writeToParcel took.
      if (this.resultType == 0) {
         this.resultObject = parcel.readString();
      } else {
         // The length prefix written by writeToParcel sizes the buffer before readByteArray fills
         // it.
         this.dataLength = parcel.readInt();
         byte[] data = new byte[this.dataLength];
         parcel.readByteArray(data);
         this.resultObject = data;
      }

      this.timestamp = parcel.readLong();
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public int getResultType() {
      return this.resultType;
   }

   public void setResultType(int resultType) {
      this.resultType = resultType;
   }

   public void setTimestamp(long timestamp) {
      this.timestamp = timestamp;
   }

   public void setRecordId(String recordId) {
      this.recordId = recordId;
   }

   public void setLast(boolean last) {
      this.last = last;
   }

   public boolean isLast() {
      return this.last;
   }

   public Object getResultObject() {
      return this.resultObject;
   }

   public void setResultObject(Object resultObject) {
      this.resultObject = resultObject;
   }

   public String getRecordId() {
      return this.recordId;
   }

   @Override
   public String toString() {
      // Throws NullPointerException when resultObject is null; for a byte payload it gives the
      // array's identity string, not its contents.
      return this.resultObject.toString();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // The order of these writes is the layout the Parcel constructor reads back.
      parcel.writeInt(this.resultType);
      parcel.writeByte((byte)(this.last ? 1 : 0));
      parcel.writeString(this.recordId);
      if (this.resultType == 0) {
         parcel.writeString((String)this.resultObject);
      } else {
         // A non-zero type must hold a byte[] here; its length is cached in dataLength and written
         // ahead of the array.
         this.dataLength = ((byte[])this.resultObject).length;
         parcel.writeInt(this.dataLength);
         parcel.writeByteArray((byte[])this.resultObject);
      }

      parcel.writeLong(this.timestamp);
   }

   /**
    * No result of this SDK names the source it came from.
    */
   public String getSource() {
      return null;
   }
}
