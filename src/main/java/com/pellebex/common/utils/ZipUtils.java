package com.pellebex.common.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unpacks downloaded book archives.
 */
public class ZipUtils {

    /**
     * Unpacks every entry of the zip into outDir. Names not flagged UTF-8 are read as GBK, the usual
     * charset of Chinese archives. Returns false on any error.
     */
    public static boolean unZipFile(String zipPath, String outDir) {
        // UpZipPresenter leaves an empty file where the folder goes.
        new File(outDir).delete();
        try (ZipFile zip = new ZipFile(new File(zipPath), Charset.forName("GBK"))) {
            String root = new File(outDir).getCanonicalPath() + File.separator;
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(outDir, entry.getName());
                // An entry may not leave outDir (e.g. "../x").
                if (!out.getCanonicalPath().startsWith(root)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * No RAR decoder is available, so a rar archive is always reported as not unpacked.
     */
    public static boolean unRarFile(String rarPath, String outDir) {
        return false;
    }
}
