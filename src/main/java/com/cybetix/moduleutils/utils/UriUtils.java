/*
 * Resolves a Uri to a filesystem path by its scheme and provider. A file uri gives its path
 * directly. A document uri from one of three system providers is mapped by its document id, and
 * any other content uri is queried for its _data column. getPath picks the route, and
 * getDataColumn runs the single-row query that the provider-backed routes share.
 */
package com.cybetix.moduleutils.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 描述：Uri 转文件路径
 */
public class UriUtils {

    /**
     * Path of the file behind a file:// or content:// uri, including documents from the system
     * picker (external storage, downloads, media). Null when the provider gives no path.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // A document id has the form "type:rest", for example "image:42"; split[0] selects the
            // case, and a later part carries the path or row id.
            String[] split = docId.split(":");
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":
                    // "primary:Download/a.txt" lies on the primary shared storage.
                    if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                    return null;
                case "com.android.providers.downloads.documents":
                    // An id such as "raw:/sdcard/Download/a.pdf" already holds the path after the
                    // colon, giving "/sdcard/Download/a.pdf".
                    if ("raw".equals(split[0]) && split.length > 1) {
                        return split[1];
                    }
                    try {
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                        return getDataColumn(context, contentUri, null, null);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                case "com.android.providers.media.documents":
                    Uri contentUri;
                    // Image, video and audio ids go to their own media table; any other type
                    // searches the general external files table.
                    if ("image".equals(split[0])) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(split[0])) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(split[0])) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    } else {
                        contentUri = MediaStore.Files.getContentUri("external");
                    }
                    // The row is matched by the part after the last colon, so "image:42" queries
                    // _id=42 in the images table.
                    return getDataColumn(context, contentUri, "_id=?", new String[]{split[split.length - 1]});
                default:
                    return null;
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        return null;
    }

    /**
     * Reads the _data column of the first matching row. An empty result, a null cursor or any
     * query error gives null, and try-with-resources closes the cursor on every path.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            // Providers without a _data column end here.
        }
        return null;
    }
}
