/*
 * Streams each entry of the zip into a file under the folder, at the path the entry names, making
 * folders as needed. FileOutputStream overwrites any file already there. The zip stream and each
 * output file are closed even when a read or write throws.
 */
package com.zenlalix.twzipcode.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a zip stream into a folder, replacing files of the same name.
 */
public class URZipExtractor {
    public static void extract(InputStream input, String folder) throws IOException {
        ZipInputStream zip = new ZipInputStream(input);
        try {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                File file = new File(folder, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are made first, since a file entry can come without a directory
                // entry before it.
                file.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(file);
                try {
                    for (int n = zip.read(buffer); n > 0; n = zip.read(buffer)) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
            }
        } finally {
            zip.close();
        }
    }
}
