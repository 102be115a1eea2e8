/*
 * Relative endpoint paths, each without a leading slash, that ApiService uses as @POST paths for
 * the book list requests.
 */
package com.pellebex.bookstack.model.net;

public class ApiConstant {

    public static final String GET_BOOK_STACK_RECOMMEND = "m/api/shuku/recommend/";
    public static final String GET_BOOK_STACK_AI = "m/api/shuku/ai/";
    public static final String GET_BOOK_STACK_NEW = "m/api/shuku/new/";
    public static final String GET_BOOK_STACK_AD = "m/api/shuku/ad/";
    public static final String GET_BOOK_STACK_FREE = "m/api/shuku/free/";
}
