/*
 * Declares the form-encoded POST calls for the book lists and the ad entry. Every key and value of
 * the supplied map is sent as a form field, and each call returns an Observable of the parsed
 * response.
 */
package com.pellebex.bookstack.model.net;

import com.cybetix.modulenetwork.http.Api;
import com.cybetix.modulenetwork.http.JsonResult;
import com.cybetix.modulenetwork.http.PageResult;
import com.pellebex.bookstack.model.dto.BookStackDto;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.qmlikecommon.model.dto.BookStackADDto;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Four calls return a PageResult pairing a list of BookStackDto with a PageDto for paging. Only
 * the ad call returns a single BookStackADDto inside a JsonResult.
 */
public interface ApiService extends Api {



    /**
     *  热门推荐书单
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_BOOK_STACK_RECOMMEND)
    Observable<PageResult<List<BookStackDto>, PageDto>> getBookStackListForRecommend(@FieldMap Map<String, Object> map);

    /**
     *  AI精选书单
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_BOOK_STACK_AI)
    Observable<PageResult<List<BookStackDto>, PageDto>> getBookStackListForAi(@FieldMap Map<String, Object> map);

    /**
     *  最新书单
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_BOOK_STACK_NEW)
    Observable<PageResult<List<BookStackDto>, PageDto>> getBookStackListForNew(@FieldMap Map<String, Object> map);

    /**
     *  AD书单
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_BOOK_STACK_AD)
    Observable<JsonResult<BookStackADDto>> getBookStackListForAd(@FieldMap Map<String, Object> map);

    /**
     *  免费书单
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_BOOK_STACK_FREE)
    Observable<PageResult<List<BookStackDto>, PageDto>> getBookStackListForFree(@FieldMap Map<String, Object> map);
}
