/*
 * Lazily builds one Retrofit client with Gson parsing and RxJava call adapters. Each public call
 * wraps the matching Api method through onMainThread. The constructor reads App's baseUrl, so
 * getInstance must first run after App.onCreate, and a later change to baseUrl is not picked up.
 */
package com.velrodex.easy.iom.nets;

import com.velrodex.easy.iom.app.App;
import com.velrodex.easy.iom.entities.ImGroupEntivity;
import com.velrodex.easy.iom.entities.PhpStatusEntivity;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The IM server's calls, made at App's baseUrl on an io thread and answered on the main thread.
 */
public class PGService {

    private static PGService instance;

    private final Api api;

    /**
     * Retrofit rejects a baseUrl that does not end in "/", so config.json's baseUrl needs the
     * trailing slash.
     */
    private PGService() {
        api = new Retrofit.Builder()
                .baseUrl(App.getInstance().baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    /**
     * Synchronized so two threads calling first at once still create one client.
     */
    public static synchronized PGService getInstance() {
        if (instance == null)
            instance = new PGService();
        return instance;
    }

    public Observable<ImGroupEntivity> getGroupById(String groupId, String userId) {
        return onMainThread(api.getGroupById(groupId, userId));
    }

    public Observable<PhpStatusEntivity> authcheck(String userId) {
        return onMainThread(api.authcheck(userId));
    }

    /**
     * The returned Observable is cold: no request is sent until someone subscribes, and each
     * subscription sends it again.
     */
    private static <T> Observable<T> onMainThread(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    interface Api {
        @GET("group/getGroupById")
        Observable<ImGroupEntivity> getGroupById(@Query("groupId") String groupId, @Query("userId") String userId);

        @GET("php/authcheck")
        Observable<PhpStatusEntivity> authcheck(@Query("userId") String userId);
    }
}
