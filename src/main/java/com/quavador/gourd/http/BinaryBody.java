/*
 * A file part for a multipart body: its name, content type and bytes.
 */
package com.quavador.gourd.http;

import java.io.IOException;
import java.io.OutputStream;

public interface BinaryBody
{
    String fileName();

    String mimeType();

    void writeBinary(OutputStream output) throws IOException;
}
