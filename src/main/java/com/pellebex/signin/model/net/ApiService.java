/*
 * Declares the Retrofit call that posts the sign-in form: each map entry is sent as a url-encoded
 * form field, and the reply comes back as an Observable JsonResult.
 */
package com.pellebex.signin.model.net;

import com.cybetix.modulenetwork.http.Api;
import com.cybetix.modulenetwork.http.JsonResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @ClassName: ApiService
 */
public interface ApiService extends Api {

    @FormUrlEncoded
    @POST(ApiConstant.SIGN_IN)
    Observable<JsonResult<Object>> signIn(@FieldMap Map<String, Object> map);
}
