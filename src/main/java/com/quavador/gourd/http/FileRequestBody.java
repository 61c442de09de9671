/*
 * Builds a multipart request body from named parts held in a map: files become BinaryImpl parts,
 * and other values are written as text parts. prepareConnection sets the Content-Type header with
 * the boundary made at construction, and writeTo then emits every part with that same boundary, so
 * header and body must come from one instance. File parts read fileConfig when they are added and
 * the encoder when they are written. So setFileConfig has to be called before addFile, while
 * setEncoder only has to come before writeTo.
 */
package com.quavador.gourd.http;

import android.text.TextUtils;

import com.quavador.common.FileUtils;

import com.quavador.gourd.EncodeListener;
import com.quavador.gourd.FileBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONObject;

public class FileRequestBody implements RequestBody {

    private String mediaType;
    private EncodeListener encoder;
    private String fileConfig;
    /**
     * A HashMap, so parts are written in no fixed order, and a second part under the same name
     * replaces the first.
     */
    private final Map<String, Object> parts = new HashMap<String, Object>();
    private String boundary;

    public FileRequestBody() {
        this.boundary = this.generateBoundary();
    }

    private String contentType() {
        // For example, media type multipart/form-data gives "multipart/form-data; boundary=dzHttp"
        // followed by a random UUID.
        return this.mediaType + "; boundary=" + this.boundary;
    }

    private BinaryBody createBinary(File file) {
        Objects.requireNonNull(file, "file == null");
        return new FileRequestBody.BinaryImpl(file);
    }

    private String generateBoundary() {
        // A random UUID makes it unlikely that the boundary appears inside file data.
        return "dzHttp" + UUID.randomUUID();
    }

    private void writeTextPart(String name, String value, OutputStream output) throws IOException {
        output.write((
                        "--".concat(boundary).concat("\r\nContent-Disposition: form-data; name = \"").concat(name)
                                .concat("\";\r\nContent-Type: text/plain\r\n\r\n"))
                .getBytes());
        output.write(value.getBytes());
    }

    private void writeFilePart(String name, BinaryBody binary, OutputStream output) throws IOException {
        output.write((
                        "--".concat(boundary).concat("\r\nContent-Disposition: form-data; name = \"")
                                .concat(name).concat("\";filename = \"")
                                .concat(binary.fileName()).concat("\"\r\nContent-Type: ")
                                .concat(binary.mimeType()).concat("\r\n\r\n"))
                .getBytes());
        binary.writeBinary(output);
    }

    /**
     * Any IOException stops the writing and is thrown on to the caller, so the call fails.
     */
    @Override
    public void writeTo(OutputStream out) {
        try {
            for (Map.Entry<String, Object> entry : this.parts.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if(value instanceof BinaryBody) {
                    this.writeFilePart("file", (BinaryBody)value, out);
                } else {
                    this.writeTextPart(key, (String)value, out);
                }

                // Every part, text or file, ends with CRLF before the next boundary line.
                out.write("\r\n".getBytes());
            }

            // The closing boundary is only written when there was at least one part, so an empty
            // body sends no bytes at all.
            if(this.parts.size() > 0){
                out.write(("--".concat(this.boundary).concat("--")).getBytes());
                out.write("\r\n".getBytes());
            }

        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void prepareConnection(HttpURLConnection connection) {
        connection.addRequestProperty("Content-Type", this.contentType());
    }

    /**
     * Inner class, so it reads the outer fileConfig in its constructor and the outer encoder each
     * time writeBinary runs.
     */
    private class BinaryImpl implements BinaryBody {
        private File file;
        private FileBuilder fileBuilder;

        public BinaryImpl(File file) {
            this.file = file;
            this.fileBuilder = new FileBuilder();
            // Only text starting with { is parsed as JSON; missing keys give empty strings from
            // optString, and a parse error is printed and leaves the builder at its defaults.
            if(!TextUtils.isEmpty(fileConfig) && fileConfig.startsWith("{")){
                JSONObject obj = null;
                try{
                    obj = new JSONObject(fileConfig);
                    this.fileBuilder.setPath(obj.optString("path"));
                    this.fileBuilder.setEncode(obj.optString("encode"));
                    this.fileBuilder.setFileName(obj.optString("fileName"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public String fileName() {
            // A non-empty fileName from the config overrides the file's own name; for example,
            // config {"fileName":"a.bin"} on x.dat gives a.bin.
            return !TextUtils.isEmpty(this.fileBuilder.getFileName()) ? this.fileBuilder.getFileName() : this.file.getName();
        }

        @Override
        public String mimeType() {
            return "";
        }

        public long getContentLength() {
            return this.file.length();
        }

        @Override
        public void writeBinary(OutputStream output) throws IOException {
            InputStream inputStream = null;
            try {
                inputStream = new FileInputStream(this.file);
                byte[] b = new byte[2048];
                int read = 0;
                // With no encoder the file is copied raw in 2048-byte chunks.
                if(encoder == null) {
                    while ((read = inputStream.read(b)) != -1) {
                        output.write(b, 0, read);
                    }
                } else {
                    // With an encoder the order is onStart once, onEncode per chunk, then onStop
                    // once, and all three get the same FileBuilder.
                    encoder.onStart(this.fileBuilder);
                    while ((read = inputStream.read(b)) != -1) {
                        // copyOf trims the buffer to the bytes just read, so a last short chunk
                        // carries no stale bytes from the chunk before; a null or empty result
                        // writes nothing for that chunk.
                        byte[] data = encoder.onEncode(Arrays.copyOf(b, read), this.fileBuilder);
                        if(data != null && data.length > 0) {
                            output.write(data, 0, data.length);
                        }
                    }
                    // Each array onStop returns is written, in list order, after all chunks.
                    List<byte[]> list = encoder.onStop(this.fileBuilder);
                    if(list != null){
                        for(byte[] data : list){
                            output.write(data, 0, data.length);
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure, including one thrown by the encoder, reaches the caller as an
                // IOException.
                throw new IOException(e);
            } finally {
                try {
                    inputStream.close();
                } catch (Exception ignore){
                }
            }

        }
    }

    /**
     * Files that fail FileUtils.isFile are skipped without notice. With no name, the part
     * key comes from binary.fileName(), which may be taken from fileConfig.
     */
    public FileRequestBody addFile(File file, String name) {
        if(!FileUtils.isFile(file.getPath())) return this;
        BinaryBody binary = this.createBinary(file);
        if(TextUtils.isEmpty(name)) {
            name = binary.fileName();
        }
        this.parts.put(name, binary);
        return this;
    }

    public FileRequestBody addFile(File file) {
        return this.addFile(file, null);
    }

    public FileRequestBody setEncoder(EncodeListener encoder) {
        this.encoder = encoder;
        return this;
    }

    public FileRequestBody setFileConfig(String fileConfig) {
        this.fileConfig = fileConfig;
        return this;
    }

    public FileRequestBody setMediaType(String mediaType) {
        this.mediaType = mediaType;
        return this;
    }

}
