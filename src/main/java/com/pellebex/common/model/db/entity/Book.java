package com.pellebex.common.model.db.entity;

/**
 * A row of the book table, keyed by the book's file name.
 */
public class Book {

    private String bookName;

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }
}
