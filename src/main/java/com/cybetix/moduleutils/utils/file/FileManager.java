/*
 * Wraps file and MediaStore work for an Android app behind one lazily created singleton: recursive
 * delete, listing, sizing and copying of local files, name and extension parsing, and byte counts
 * formatted as Byte(s), KB, MB, GB or TB strings. Media saves take a FileMedia subclass, and its
 * runtime type picks the MediaStore collection in createMediaUri. On Android Q and later an entry
 * is inserted with the media's dir as its relative path and bytes are streamed into it. Older
 * versions copy the file into dir and send a media scan broadcast. FileConfig builds those dir
 * values: relative paths on Q and later, absolute external-storage paths below it. One of the init
 * overloads must run before getFileConfig returns anything but null.
 */
package com.cybetix.moduleutils.utils.file;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.cybetix.moduleutils.utils.AppUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件管理类
 */
public class FileManager {
    /**
     * Created on the first getInstance call and kept for the process; it is never replaced
     * afterwards.
     */
    private static FileManager sManager;
    /**
     * Null until one of the init overloads runs; only getFileConfig reads it.
     */
    private FileConfig mFileConfig;

    /**
     * Private, so callers must go through getInstance.
     */
    private FileManager() {
    }

    /**
     * 单例模式
     *
     * @return 文件管理类
     */
    public synchronized static FileManager getInstance() {
        // The method is synchronized, so two threads calling at the same moment still get the same
        // instance.
        if (sManager == null) {
            sManager = new FileManager();
        }
        return sManager;
    }

    public FileConfig getFileConfig() {
        return mFileConfig;
    }

    /**
     * 初始化，设置路径
     *
     * @param context 上下文对象
     */
    public void init(Context context) {
        // Builds a FileConfig whose folder name defaults to the context's package name; calling
        // either init again replaces the previous config.
        mFileConfig = new FileConfig(context);
    }

    public void init(FileConfig config) {
        mFileConfig = config;
    }

    /**
     * 删除文件夹
     *
     * @param filePath   文件地址
     * @param deleteSelf 是否删除当前文件夹
     * @return 成功与否
     */
    public boolean deleteFolderFile(String filePath, boolean deleteSelf) {
        // A null or empty path skips all work and returns false.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                // Children are removed first, each with deleteSelf true, so a directory is already
                // empty when its own delete runs. With deleteSelf false on the top call, only the
                // contents go: deleteFolderFile("/x/cache", false) clears everything under cache
                // but keeps cache itself.
                if (file.isDirectory()) {// 处理目录
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        this.deleteFolderFile(files[i].getAbsolutePath(), true);
                    }
                }
                if (deleteSelf) {
                    //如果是文件，直接删除；如果是文件夹，里面没有文件才删除
                    if (!file.isDirectory() || file.listFiles().length == 0) {
                        file.delete();
                    }
                }
                // true only means no exception was thrown; the results of delete are not checked,
                // so a file that could not be removed still gives true.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 获取文件名
     *
     * @param pFile 文件
     * @return 文件名称
     */
    public String getFileName(File pFile) {
        if (pFile == null) {
            return "";
        } else {
            String tFileName;
            // Takes the text after the last "/" and then cuts at the last ".", so
            // "/sdcard/a/photo.v2.jpg" gives "photo.v2".
            tFileName = pFile.getAbsolutePath().substring(pFile.getAbsolutePath().lastIndexOf("/") + 1);
            // A name with no dot, such as "README", yields "" rather than the bare name.
            if (tFileName.lastIndexOf(".") != -1) {
                tFileName = tFileName.substring(0, tFileName.lastIndexOf("."));
            } else {
                tFileName = "";
            }
            return tFileName;
        }
    }

    /**
     * 获得文件夹下面的所有文件
     *
     * @param dir 文件夹
     * @return 文件夹中所有文件
     */
    public List<File> getFiles(File dir) {
        // Walks the tree depth first and adds only regular files found at any depth; directories
        // themselves are never added.
        List<File> files = new ArrayList<>();
        File[] children = dir.listFiles();
        // listFiles gives null when dir is not a directory or cannot be read, so such input yields
        // an empty list.
        if (children == null) {
            return files;
        }
        for (File tFile : children) {
            if (tFile.isDirectory()) {
                files.addAll(getFiles(tFile));
            } else {
                files.add(tFile);
            }
        }
        return files;
    }

    /**
     * 创建新文件
     *
     * @param absPath 文件的绝对路径
     * @return 新文件
     */
    public File createFile(String absPath) {
        return createFile(new File(absPath));
    }

    /**
     * 创建新文件
     *
     * @param pFile 文件
     * @return 新文件
     */
    public File createFile(File pFile) {
        if (pFile == null) {
            return null;
        }
        // An existing path is returned as it is, with its contents untouched.
        if (pFile.exists()) {
            return pFile;
        }
        try {
            // createNewFile returns false if the file already exists by then; that case and an
            // IOException both end in null.
            if (pFile.createNewFile()) {
                return pFile;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 创建新文件
     *
     * @param dirName 文件夹名字
     * @param name      文件名
     * @return 新文件
     */
    public File createFile(String dirName, String name) {
        // getExternalFilesDir resolves the app-specific external folder named dirName, creating it
        // if needed, and returns null when that storage is unavailable.
        File dir = AppUtils.getContext().getExternalFilesDir(dirName);
        if (dir == null) {
            return null;
        }
        String path = dir.getAbsolutePath();
        File newFile = new File(path + File.separator + name);
        try {
            // The result of createNewFile is ignored and an IOException is only logged, so the
            // returned File may not exist on disk; an existing file is left as it is.
            newFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newFile;
    }

    /**
     * 获取文件后缀名
     *
     * @param name 文件名
     * @return 文件后缀名
     */
    public String getExtensionName(String name) {
        try {
            // With no dot, lastIndexOf gives -1 and substring(0) returns the whole input, so
            // "/a/readme" comes back unchanged. For a non-null name no index here can be out of
            // range, so only a null name reaches the catch.
            return name.substring(name.lastIndexOf(".") + 1);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取文件后缀名
     *
     * @return 文件后缀名
     */
    public String getExtensionName(File file) {
        if (file == null) {
            return "";
        }
        // Passes the absolute path, so when the file name has no dot, a dot in a parent folder
        // counts instead: "/data/v1.2/notes" gives "2/notes".
        return getExtensionName(file.getAbsolutePath());
    }

    /**
     * 删除文件
     *
     * @param file 文件对象
     * @return 是否删除成功
     */
    public boolean deleteFile(File file) {
        // Returns false both for a missing file and for a delete that fails; File.delete removes a
        // directory only when it is empty.
        if (file != null && file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 获取小写的后缀名
     *
     * @param fileName 文件名称
     */
    public String getMimeType(String fileName) {
        // The result is a bare subtype, "png" or "jpeg", which fits the type argument of
        // createImageFile, where "image/" is prefixed.
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
        String mimeType = "";
        // The match is case-sensitive and uses the text after the last dot, so "a.PNG", "a.gif"
        // and a name without a dot all give "".
        switch (fileType) {
            case "png":
                mimeType = "png";
                break;
            case "jpeg":
            case "jpg":
                mimeType = "jpeg";
                break;
        }
        return mimeType;
    }

    /**
     * 从媒体文件储存空间中将文件写入到项目私有目录中
     *
     * @param dir 新文件路径
     * @param uri 媒体文件uri
     * @return 新文件
     */
    public File getFileFromMedia(Context context, String dir, Uri uri) {
        File newFile = null;
        // Below Android Q nothing is copied and null is returned; on Q and later a null uri also
        // gives null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (uri == null) {
                return null;
            }
            try {
                // dir is used as the full path of the target file, not as a folder, and
                // FileOutputStream overwrites any existing file there.
                newFile = new File(dir);
                FileOutputStream fos = new FileOutputStream(newFile);
                InputStream inputStream = context.getContentResolver().openInputStream(uri);
                // Any failure, such as a uri the resolver cannot open, is logged and gives null.
                FileUtils.copy(inputStream, fos);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return newFile;
    }

    /**
     * 将音乐文件保存到媒体库
     *
     * @param fileMedia 文件内容
     * @return 是否成功
     */
    public boolean saveMusicToMedia(Context context, MusicFileMedia fileMedia) throws Exception {
        // A null media throws a plain Exception; a media whose file is missing throws
        // FileNotFoundException from saveFileToMedia.
        if (fileMedia != null) {
            return saveFileToMedia(context, fileMedia);
        }
        throw new Exception("媒体信息为空");
    }

    /**
     * 将视频文件保存到媒体库
     *
     * @param fileMedia 文件内容
     * @return 是否成功
     */
    public boolean saveVideoToMedia(Context context, VideoFileMedia fileMedia) throws Exception {
        if (fileMedia != null) {
            return saveFileToMedia(context, fileMedia);
        }
        throw new Exception("媒体信息为空");
    }

    /**
     * 将图片保存到媒体库
     *
     * @param fileMedia 文件内容
     * @return 图片的 uri，仅在保存位图时返回
     */
    public Uri saveImageToMedia(Context context, ImageFileMedia fileMedia) throws Exception {
        if (fileMedia == null) {
            throw new NotMediaException("媒体信息为空");
        }
        Uri uri = null;
        // The bitmap takes precedence over file: when both are set, only the bitmap is saved and
        // the file is left in place.
        if (fileMedia.bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Encodes the whole bitmap as PNG into memory, where the quality value has no effect,
            // then streams those bytes into a new media entry; if encoding fails, nothing is
            // inserted and null is returned.
            boolean compress = fileMedia.bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            if (compress) {
                InputStream inputStream = new ByteArrayInputStream(baos.toByteArray());
                uri = saveFileToMedia(context, fileMedia, inputStream);
            }
        } else {
            if (fileMedia.file != null && fileMedia.file.exists()) {
                // The boolean result is dropped, so this branch always returns null, and a file
                // that does not exist is skipped without raising FileNotFoundException.
                saveFileToMedia(context, fileMedia);
            }
        }

        return uri;
    }

    /**
     * Streams inputStream into a newly inserted MediaStore entry and returns its uri; below
     * Android Q it returns null without inserting anything.
     */
    private Uri saveFileToMedia(Context context, FileMedia fileMedia, InputStream inputStream) {
        Uri uri = null;// 返回地址
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = createMediaUri(fileMedia);
            if (uri == null) {
                return null;
            }
            // try-with-resources closes the resolver stream whether or not the copy succeeds.
            try (OutputStream outputStream = context.getContentResolver().openOutputStream(uri)) {
                if (outputStream != null) {
                    FileUtils.copy(inputStream, outputStream);
                    return uri;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An exception is logged and the uri of the entry inserted above is still
                // returned.
                return uri;
            }
        }
        // Reached below Android Q, or when the resolver gives no output stream.
        return null;
    }

    /**
     * 保存文件到媒体中
     */
    public boolean saveFileToMedia(Context context, FileMedia fileMedia) throws FileNotFoundException {
        // Existence is checked first, so a missing source throws FileNotFoundException on every
        // Android version.
        if (fileMedia.isFileExists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // createMediaUri writes dir as the entry's relative path, so dir must be a
                // relative folder here, such as those FileConfig returns on Q and later.
                Uri uri = createMediaUri(fileMedia);
                if (uri == null) {
                    return false;
                }
                try {
                    OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
                    if (outputStream != null) {
                        // copyFile closes both streams, then the source file is deleted, so the
                        // file moves into the media collection instead of being duplicated.
                        copyFile(new FileInputStream(fileMedia.file), outputStream);
                        //将原文件删除
                        deleteFile(fileMedia.file);
                        return true;
                    } else {
                        // When no output stream is available, the inserted entry is only announced
                        // with a scan broadcast and the method returns false.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        context.sendBroadcast(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    String fileName = fileMedia.file.getName();
                    // Below Q dir is a filesystem folder, such as the absolute paths FileConfig
                    // returns there, and the copy keeps the file's own name, not fileName.
                    File newFile = new File(fileMedia.dir, fileName);
                    copyFile(fileMedia.file, newFile);
                    //将原文件删除
                    deleteFile(fileMedia.file);
                    // The scan broadcast lets the media scanner index the new path so that media
                    // apps can list it.
                    Intent inSend = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    inSend.setData(Uri.fromFile(newFile));
                    context.sendBroadcast(inSend);
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            throw new FileNotFoundException();
        }
        return false;
    }

    /**
     * 复制文件
     *
     * @param formFile 源文件
     * @param toFile   最终文件
     * @throws IOException
     */
    public void copyFile(File formFile, File toFile) throws IOException {
        // A missing source returns silently, without creating the target.
        if (!formFile.exists()) {
            return;
        }
        // createFile returns null when the parent folder is missing; the copy then throws, so a
        // caller that deletes the source after copying keeps it.
        File file = createFile(toFile);
        if (file == null) {
            throw new IOException("cannot create " + toFile);
        }
        // FileOutputStream truncates the target before writing, and the stream overload closes
        // both streams when it finishes.
        copyFile(new FileInputStream(formFile), new FileOutputStream(toFile));
    }

    /**
     * 复制文件
     *
     * @param inputStream  输入流
     * @param outputStream 输出流
     * @throws IOException
     */
    public void copyFile(InputStream inputStream, OutputStream outputStream) throws IOException {
        // If either stream is null, nothing is copied and neither stream is closed.
        if (inputStream == null || outputStream == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Below Android Q, a 1 KB buffer loop copies until read returns -1, then flushes and
            // closes both streams.
            byte[] buffer = new byte[1024];
            int byteEach;
            while ((byteEach = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, byteEach);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
        } else {
            //使用复制文件的工具类
            // FileUtils.copy closes neither stream, so this branch closes both here as well.
            try (inputStream; outputStream) {
                FileUtils.copy(inputStream, outputStream);
            }
        }
    }

    /**
     * 创建媒体文件库
     */
    private Uri createMediaUri(FileMedia fileMedia) {
        // Uses the application context from AppUtils, not a caller-supplied one, and returns the
        // new row's content uri, or null if the insert fails.
        ContentResolver resolver = AppUtils.getContext().getContentResolver();
        ContentValues contentValues = new ContentValues();
        // Stays the general files collection only for a FileMedia that is none of the four
        // subclasses; in that case no values are set before the insert.
        Uri external = MediaStore.Files.getContentUri("external");
        if (fileMedia instanceof ImageFileMedia) {// 处理图片类型
            // The ImageColumns keys are the shared MediaStore.MediaColumns names, so they also
            // apply to the audio, video and download collections below.
            contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileMedia.fileName);
            contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, fileMedia.mimeType);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, fileMedia.dir);
            }
            external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (fileMedia instanceof MusicFileMedia) {// 处理音频类型
            contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileMedia.fileName);
            contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, fileMedia.mimeType);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, fileMedia.dir);
            }
            external = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        } else if (fileMedia instanceof VideoFileMedia) {// 处理视频类型
            contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileMedia.fileName);
            contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, fileMedia.mimeType);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, fileMedia.dir);
            }
            external = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if (fileMedia instanceof DownloadFileMedia) {//  处理下载文件类型
            // The Downloads collection exists only from Android Q on, so older versions get null,
            // which saveFileToMedia turns into false.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return null;
            }
            contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileMedia.fileName);
            contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, fileMedia.mimeType);
            contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, fileMedia.dir);
            external = MediaStore.Downloads.getContentUri("external");
        }
        // The insert creates an empty entry; callers fill it by opening an output stream on the
        // returned uri.
        return resolver.insert(external, contentValues);
    }

    /**
     * 在媒体库中创建文件记录
     *
     * @param displayName 文件名称
     * @param dir         目录
     * @param mimeType    文件格式
     * @return 文件格式构建成文件
     */
    private Uri createDownloadFile(String displayName, String dir, String mimeType) {
        // Inserts into the images collection with the given MIME type, and adds dir as the
        // relative path only on Q and later.
        Context context = AppUtils.getContext();
        ContentResolver resolver = context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, displayName);
        contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, mimeType);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, dir);
        }
        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    /**
     * 创建图片文件，与 createDownloadFile 原理一致
     */
    public Uri createImageFile(String fileName, String dir, String type) {
        Context context = AppUtils.getContext();
        ContentResolver resolver = context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
        // type is the bare subtype, so "png" gives "image/png"; getMimeType produces such values.
        contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/" + type);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, dir);
        }
        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    /**
     * 删除媒体文件
     */
    public void deleteFileFromMedia(Uri uri) {
        Context context = AppUtils.getContext();
        ContentResolver resolver = context.getContentResolver();
        // With no selection, the call deletes the single entry the uri names; the count of removed
        // rows is discarded.
        resolver.delete(uri, null, null);
    }

    /**
     * 格式化文件大小
     *
     * @param size 文件大小
     * @param unit 文件单位
     */
    public String getFormatSize(double size, @FileSize int unit) {
        try {
            // BYTE, and any value not listed below, matches no case, so size is taken as bytes
            // unchanged.
            BigDecimal kb = new BigDecimal(1024);
            BigDecimal bigDecimal = BigDecimal.valueOf(size);
            switch (unit) {
                // Converts to bytes first: 1.5 with MB becomes 1.5 × 1024² = 1572864, which
                // formats as "1.50MB".
                case FileSizeUnit.KB:
                    bigDecimal = bigDecimal.multiply(kb.pow(1));
                    break;
                case FileSizeUnit.MB:
                    bigDecimal = bigDecimal.multiply(kb.pow(2));
                    break;
                case FileSizeUnit.GB:
                    bigDecimal = bigDecimal.multiply(kb.pow(3));
                    break;
                case FileSizeUnit.TB:
                    bigDecimal = bigDecimal.multiply(kb.pow(4));
                    break;
                case FileSizeUnit.PB:
                    bigDecimal = bigDecimal.multiply(kb.pow(5));
                    break;
            }
            // Values of one PB or more come out in TB, because the formatter stops there: 1 PB
            // gives "1024.00TB".
            return getFormatSize(bigDecimal);
        } catch (Exception e) {
            // BigDecimal.valueOf rejects NaN and infinities with NumberFormatException, and that
            // exception lands here.
            return "0KB";
        }
    }

    /**
     * 获取到格式化后的大小
     *
     * @param size 文件大小
     * @param unit 文件单位
     */
    public String getFormatSize(String size, @FileSize int unit) {
        if (TextUtils.isEmpty(size)) {
            return "0KB";
        }
        // Double.parseDouble runs outside any try, so text that is not a number throws
        // NumberFormatException to the caller, unlike the other String overloads.
        return getFormatSize(Double.parseDouble(size), unit);
    }

    /**
     * 格式化文件大小
     *
     * @param size 文件大小
     * @param kb   是否文件 kb
     */
    public String getFormatSize(String size, boolean kb) {
        if (TextUtils.isEmpty(size)) {
            return "0KB";
        }
        try {
            double bytes;
            // With kb true, "2048" becomes 2097152 bytes and formats as "2.00MB"; with kb false it
            // stays 2048 bytes and gives "2.00KB".
            if (kb) {
                bytes = Double.parseDouble(size) * 1024;
            } else {
                bytes = Double.parseDouble(size);
            }
            return getFormatSize(BigDecimal.valueOf(bytes));
        } catch (Exception e) {
            return "0KB";
        }
    }

    /**
     * 格式化文件大小
     *
     * @param size 文件大小 kb
     */
    public String getFormatSize(String size) {
        if (TextUtils.isEmpty(size)) {
            return "0KB";
        }
        try {
            // Always reads the text as KB: "512" becomes 524288 bytes and gives "512.00KB", while
            // unparsable text gives "0KB".
            double bytes = Double.parseDouble(size) * 1024;
            return getFormatSize(BigDecimal.valueOf(bytes));
        } catch (Exception e) {
            return "0KB";
        }
    }

    public long getFileSize(String size) {
        try {
            // Accepts only whole numbers; "12.5", an empty string or null all give 0.
            return Long.parseLong(size);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 获取到格式化后的大小
     *
     * @param size 文件大小，字节
     */
    public String getFormatSize(double size) {
        // The double goes through BigDecimal.valueOf and keeps Double.toString's digits, so 512
        // prints as "512.0Byte(s)".
        return getFormatSize(BigDecimal.valueOf(size));
    }

    /**
     * 格式化文件大小
     *
     * @param size 文件大小，字节
     * @return 格式化后的数据
     */
    public String getFormatSize(BigDecimal size) {
        BigDecimal kb = new BigDecimal(1024);
        // Negative sizes also compare below 1024 and print as bytes: -5.0 gives "-5.0Byte(s)".
        if (size.compareTo(kb) < 0) {
            // Bytes print through BigDecimal.toString, with no rounding and no fixed scale.
            return size + "Byte(s)";
        } else {
            // Dividing by 1024 (2^10) always ends in a finite decimal, so each step is exact and
            // only the final setScale rounds, whatever the value's scale. For example, 1536 gives
            // "1.50KB" and 10000000 (BigDecimal.valueOf(1.0E7), scale -6) gives "9.54MB".
            size = size.divide(kb);
            if (size.compareTo(kb) < 0) {
                return size.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
            } else {
                // Each step divides the exact quotient again, so no earlier rounding carries into
                // the larger units.
                size = size.divide(kb);
                if (size.compareTo(kb) < 0) {
                    return size.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
                } else {
                    size = size.divide(kb);
                    if (size.compareTo(kb) < 0) {
                        return size.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
                    } else {
                        // TB is the largest unit, so anything of 1024 TB or more still prints in
                        // TB.
                        return size.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
                    }
                }
            }
        }
    }

    /**
     * 获取文件大小
     *
     * @param file 文件
     * @return 文件大小
     */
    public long getFileSize(File file) {
        if (file != null) {
            // File.length returns 0 for a missing file, so missing, empty and null inputs all give
            // 0.
            long size = file.length();
            return size > 0 ? size : 0;
        }
        return 0;
    }

    /**
     * 获取文件夹大小
     *
     * @param file 文件夹
     * @return 文件夹大小
     */
    public long getFolderSize(File file) {
        long size = 0;
        try {
            // A regular file gives 0, not its length, because listFiles returns null and the
            // resulting exception is caught; an exception partway through keeps the sum counted so
            // far.
            File[] fileList = file.listFiles();
            for (File tfile : fileList) {
                // Each subdirectory is summed by its own call, which catches its own errors, so an
                // unreadable subfolder adds 0 while its siblings are still counted.
                size += tfile.isDirectory() ? getFolderSize(tfile) : tfile.length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 文件类
     */
    public static class FileMedia {
        /**
         * The source file; saveFileToMedia deletes it after a successful copy.
         */
        protected File file;// 被删除的文件
        /**
         * On Android Q and later, a relative folder written as the entry's relative path; below Q,
         * a filesystem folder the file is copied into.
         */
        protected String dir;// 文件路径
        protected String id;// 文件id
        /**
         * Becomes the media entry's display name on Q and later; below Q the copy keeps the file's
         * own name instead.
         */
        protected String fileName;// 文件名称
        /**
         * Stored as the entry's MIME type, for example "image/png".
         */
        protected String mimeType;// 文件类型

        /**
         * 是否文件存在
         *
         * @return 文件是否存在
         */
        public boolean isFileExists() {
            return file != null && file.exists();
        }

        public FileMedia() {
        }

        public FileMedia(File file) {
            this.file = file;
        }

        /**
         * Setters return FileMedia, so a chain started on a subclass loses its type; set subclass
         * fields first, or cast back before calling saveImageToMedia.
         */
        public FileMedia setFile(File file) {
            this.file = file;
            return this;
        }

        public FileMedia setDir(String dir) {
            this.dir = dir;
            return this;
        }

        public FileMedia setId(String id) {
            this.id = id;
            return this;
        }

        public FileMedia setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public FileMedia setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public File getFile() {
            return file;
        }

        public String getDir() {
            return dir;
        }

        public String getId() {
            return id;
        }

        public String getFileName() {
            return fileName;
        }

        public String getMimeType() {
            return mimeType;
        }

        @Override
        public String toString() {
            return "FileMedia{" +
                    "dir='" + dir + '\'' +
                    ", id='" + id + '\'' +
                    ", fileName='" + fileName + '\'' +
                    ", mimeType='" + mimeType + '\'' +
                    '}';
        }
    }

    /**
     * 图片文件媒体储存
     */
    public static class ImageFileMedia extends FileMedia {
        /**
         * When set, saveImageToMedia saves this bitmap as PNG and ignores file.
         */
        protected Bitmap bitmap;// 图片本身
        protected int imageType = PICTURE;// 图片类型

        @Retention(RetentionPolicy.SOURCE)
        @Target({ElementType.METHOD, ElementType.PARAMETER})
        @interface Image {
        }

        public ImageFileMedia() {
        }

        public ImageFileMedia(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public ImageFileMedia setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public ImageFileMedia setImageType(int type) {
            this.imageType = type;
            return this;
        }

        public int getImageType() {
            return this.imageType;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public static final int PICTURE = 1;// 图片
        public static final int DCIM = 2;// 相机
    }

    /**
     * 下载文件
     */
    public static class DownloadFileMedia extends FileMedia {
        public DownloadFileMedia() {
        }
    }

    /**
     * 视频文件
     */
    public static class VideoFileMedia extends FileMedia {
        public VideoFileMedia() {
        }
    }

    /**
     * 音乐文件
     */
    public static class MusicFileMedia extends FileMedia {
        public MusicFileMedia() {
        }
    }

    /**
     * 文件配置对象
     */
    public static class FileConfig {
        /**
         * Last folder segment of each public directory FileConfig builds on Android Q and later;
         * it defaults to the package name.
         */
        private String appDirName;
        private final Context mContext;

        public FileConfig(Context context) {
            mContext = context;
            appDirName = mContext.getPackageName();
        }

        public String getAppDirName() {
            return appDirName;
        }

        /**
         * 拼接子文件夹
         *
         * @param childPath 子文件夹
         */
        private String appendSubDir(String childPath) {
            // An empty name yields "", so no trailing separator is added: getAppCache("logs", "")
            // ends in "/logs".
            if (TextUtils.isEmpty(childPath)) {
                return "";
            }
            return File.separator + childPath;
        }

        /**
         * 拼接文件名
         *
         * @param childPath 文件名
         */
        private String appendFileName(String childPath) {
            if (TextUtils.isEmpty(childPath)) {
                return "";
            }
            return File.separator + childPath;
        }

        /**
         * 获取到本地文件
         *
         * @param dirName 文件夹名字
         * @return 文件夹路径
         */
        public String getAppFile(String dirName) {
            // getExternalFilesDir returns null when external storage is unavailable, and that
            // becomes "".
            File file = mContext.getExternalFilesDir(dirName);
            if (file != null) {
                return file.getAbsolutePath();
            } else {
                return "";
            }
        }

        /**
         * 获取到存放文件的根目录
         *
         * @return 文件夹路径
         */
        public String getAppFile() {
            return getAppFile("");
        }

        /**
         * 获取到存放缓存的目录
         *
         * @param dirName 一级目录名字
         */
        public String getAppCache(String dirName) {
            // getAppCache("logs") gives the external cache path followed by "/logs"; the path is
            // only built, no folder is created.
            return getAppCache() + appendSubDir(dirName);
        }

        /**
         * 获取到存放缓存的目录
         *
         * @param dirName 一级目录名字
         */
        public String getAppCache(String dirName, String name) {
            // Joins cache path, folder and file name, so ("logs", "a.txt") ends in "/logs/a.txt";
            // nothing is created on disk.
            return getAppCache() + appendSubDir(dirName) + appendFileName(name);
        }

        /**
         * 获取到存放缓存的目录
         *
         * @return 存放缓存的目录路径
         */
        public String getAppCache() {
            return mContext.getExternalCacheDir().getAbsolutePath();
        }

        /**
         * 自定义文件夹名
         *
         * @param appDirName 文件夹名字
         */
        public FileConfig appDirName(String appDirName) {
            this.appDirName = appDirName;
            return this;
        }

        /**
         * 获取到存放下载文件的目录
         *
         * @param dirName 下载文件目录
         */
        public String getDownloadDir(String dirName) {
            return getDownloadDir() + appendSubDir(dirName);
        }

        /**
         * 获取到存放下载文件的目录
         *
         * @return 下载文件目录
         */
        public String getDownloadDir() {
            // On Q and later this is a relative path, DIRECTORY_DOWNLOADS followed by appDirName,
            // for use as a MediaStore relative path; it does not start at the storage root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return Environment.DIRECTORY_DOWNLOADS + File.separator + getAppDirName();
            } else {
                // Below Q the result is an absolute path to the shared Downloads folder, without
                // the appDirName subfolder.
                File sdkDir = Environment.getExternalStorageDirectory();
                return sdkDir + File.separator + Environment.DIRECTORY_DOWNLOADS;
            }
        }

        /**
         * 获取到存放图片文件的目录
         *
         * @param dirName 图片文件目录
         */
        public String getPictureDir(String dirName) {
            return getPictureDir() + appendSubDir(dirName);
        }

        /**
         * 获取到存放图片文件的目录
         *
         * @return 图片文件目录
         */
        public String getPictureDir() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return Environment.DIRECTORY_PICTURES + File.separator + getAppDirName();
            } else {
                File sdkDir = Environment.getExternalStorageDirectory();
                return sdkDir + File.separator + Environment.DIRECTORY_PICTURES;
            }
        }

        /**
         * 获取到存放相机文件的目录
         *
         * @param dirName 二级目录名
         */
        public String getDCIMDir(String dirName) {
            return getDCIMDir() + appendSubDir(dirName);
        }

        /**
         * 获取到存放相机文件的目录
         *
         * @return 相机文件目录
         */
        public String getDCIMDir() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return Environment.DIRECTORY_DCIM + File.separator + getAppDirName();
            } else {
                File sdkDir = Environment.getExternalStorageDirectory();
                return sdkDir + File.separator + Environment.DIRECTORY_DCIM;
            }
        }

        /**
         * 获取存放到音乐文件
         *
         * @param dirName 二级目录名
         */
        public String getMusicDir(String dirName) {
            return getMusicDir() + appendSubDir(dirName);
        }

        /**
         * 获取到存放到音乐文件
         *
         * @return 存放到音乐文件
         */
        public String getMusicDir() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return Environment.DIRECTORY_MUSIC + File.separator + getAppDirName();
            } else {
                File sdkDir = Environment.getExternalStorageDirectory();
                return sdkDir + File.separator + Environment.DIRECTORY_MUSIC;
            }
        }
    }

    /**
     * Marks parameters that take one of the FileSizeUnit codes.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.METHOD, ElementType.PARAMETER})
    @interface FileSize {
    }

    /**
     * Unit codes read by the int-unit getFormatSize overloads; each step up multiplies the size by
     * another 1024.
     */
    public static class FileSizeUnit {
        public static final int BYTE = 1;// 字节
        public static final int KB = 2;// kb
        public static final int MB = 3;// MB
        public static final int GB = 4;// GB
        public static final int TB = 5;// TB
        public static final int PB = 6;// PB
    }
}
