package com.pellebex.common.model.db.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cybetix.moduleutils.utils.file.FileManager;
import com.cybetix.mvp.utils.diff.IDiffInterface;

import java.io.File;
import java.io.Serializable;

/**
 * A downloaded book: a row of the localbook table (see DbLocalBookDao). bookPath is a readable
 * file, bookZip an archive; rows unpacked from an archive carry its localId in parentId. pathId
 * is set only for online books, which have no local file.
 */
public class LocalBook implements Parcelable, Serializable, IDiffInterface {

    public String localId;
    public String aid;
    public String cid;
    public String bookUrl;
    public String bookZip;
    public String bookPath;
    public String bookName;
    public String parentId;
    public String pathId;

    public LocalBook() {
    }

    /**
     * The book file, or null when there is none on disk.
     */
    public File getBook() {
        return existing(bookPath);
    }

    /**
     * The archive, or null when there is none on disk.
     */
    public File getZip() {
        return existing(bookZip);
    }

    /**
     * The folder UpZipPresenter unpacks the archive into ("UpZip/<archive name>"), or null when it
     * does not exist.
     */
    public File getZipFolder() {
        if (TextUtils.isEmpty(bookZip) || bookZip.lastIndexOf(".") <= bookZip.lastIndexOf("/")) {
            return null;
        }
        String name = bookZip.substring(bookZip.lastIndexOf("/") + 1, bookZip.lastIndexOf("."));
        File folder = new File(FileManager.getInstance().getFileConfig().getAppFile("UpZip"), name);
        return folder.exists() ? folder : null;
    }

    private static File existing(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        return file.exists() ? file : null;
    }

    @Override
    public String getDiffItemId() {
        return localId + pathId;
    }

    @Override
    public String getDiffContent() {
        return bookName + bookPath + bookZip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.localId);
        dest.writeString(this.aid);
        dest.writeString(this.cid);
        dest.writeString(this.bookUrl);
        dest.writeString(this.bookZip);
        dest.writeString(this.bookPath);
        dest.writeString(this.bookName);
        dest.writeString(this.parentId);
        dest.writeString(this.pathId);
    }

    protected LocalBook(Parcel in) {
        this.localId = in.readString();
        this.aid = in.readString();
        this.cid = in.readString();
        this.bookUrl = in.readString();
        this.bookZip = in.readString();
        this.bookPath = in.readString();
        this.bookName = in.readString();
        this.parentId = in.readString();
        this.pathId = in.readString();
    }

    public static final Creator<LocalBook> CREATOR = new Creator<LocalBook>() {
        @Override
        public LocalBook createFromParcel(Parcel source) {
            return new LocalBook(source);
        }

        @Override
        public LocalBook[] newArray(int size) {
            return new LocalBook[size];
        }
    };

    @Override
    public String toString() {
        return "LocalBook{" +
                "localId='" + localId + '\'' +
                ", bookName='" + bookName + '\'' +
                ", bookPath='" + bookPath + '\'' +
                ", bookZip='" + bookZip + '\'' +
                '}';
    }
}
