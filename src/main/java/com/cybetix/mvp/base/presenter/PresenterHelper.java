/*
 * Supplies presenters with API service instances for two service versions.
 */
package com.cybetix.mvp.base.presenter;

import com.cybetix.modulenetwork.http.Api;

public interface PresenterHelper {

    <T extends Api> T getServiceV1(Class<T> service);

    <T extends Api> T getServiceV2(Class<T> service);
}
