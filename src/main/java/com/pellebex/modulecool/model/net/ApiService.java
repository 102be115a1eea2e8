/*
 * Declares the cooking endpoints as Retrofit calls that each return an RxJava Observable of a
 * JsonResult. A request is therefore sent only when that Observable is subscribed. Every method
 * takes its whole request body as one map sent as form fields.
 */
package com.pellebex.modulecool.model.net;

import com.cybetix.modulenetwork.http.Api;
import com.cybetix.modulenetwork.http.JsonResult;
import com.pellebex.modulecool.model.dto.CookbookDto;
import com.pellebex.modulecool.model.dto.CookbookListDto;
import com.pellebex.modulecool.model.dto.CookwareDto;
import com.pellebex.modulecool.model.dto.MaterialClassifyDto;
import com.pellebex.modulecool.model.dto.MaterialListDto;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Cooking: material categories and lists, buying materials, cookware, cooking and the cookbook.
 * Each call is a form-encoded POST; a key put more than once (mid[]) goes out once per entry.
 */
public interface ApiService extends Api {

    @FormUrlEncoded
    @POST(ApiConstant.COOK_CLASSIFY)
    Observable<JsonResult<List<MaterialClassifyDto>>> getCookClassify(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ApiConstant.COOK_LIST)
    Observable<JsonResult<MaterialListDto>> getCookList(@FieldMap Map<String, Object> params);

    /**
     * The answer is typed Object, so its body is not mapped into any class.
     */
    @FormUrlEncoded
    @POST(ApiConstant.COOK_PAY)
    Observable<JsonResult<Object>> cookPay(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ApiConstant.COOK_TYPE)
    Observable<JsonResult<List<CookwareDto>>> getCookType(@FieldMap Map<String, Object> params);

    /**
     * The answer is the CookbookDto of the dish made, which CookActivity shows in its result
     * dialog.
     */
    @FormUrlEncoded
    @POST(ApiConstant.COOK_SAVE)
    Observable<JsonResult<CookbookDto>> saveCool(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ApiConstant.COOKBOOK_LIST)
    Observable<JsonResult<CookbookListDto>> cookbookList(@FieldMap Map<String, Object> params);
}
