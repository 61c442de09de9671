/*
 * A BinaryBody backed by a file on disk: the name and length come from the File, and writeBinary
 * streams the file's bytes unchanged into the output.
 */
package com.quavador.gourd.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

final class FileBody implements BinaryBody
{
    final File file;

    FileBody(File file)
    {
        this.file = file;
    }

    @Override
    public final String fileName()
    {
        return this.file.getName();
    }

    @Override
    public final String mimeType()
    {
        // The type is looked up from the path's extension in the JVM's file name map; an unknown
        // extension gives null, which falls back to application/octet-stream.
        String mimeType = URLConnection.getFileNameMap().getContentTypeFor(this.file.getAbsolutePath());
        mimeType = mimeType == null ? "application/octet-stream" : mimeType;
        return mimeType;
    }

    public final long getContentLength()
    {
        return this.file.length();
    }

    @Override
    public final void writeBinary(OutputStream output) throws IOException
    {
        InputStream inputStream = new FileInputStream(this.file);
        byte[] b = new byte[2048];

        int read;
        while((read = inputStream.read(b)) != -1) {
            output.write(b, 0, read);
        }
        inputStream.close();
    }

}
