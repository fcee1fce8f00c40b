/*
 * Declares the app's HTTP API as a Retrofit interface in which every method is a POST to the same
 * relative path, so the operations differ only in what is sent and in the model each reply is
 * parsed into. Callers build a RequestBody, or multipart parts for uploads, and get a Call from
 * the Retrofit-generated implementation. Nothing is sent until that Call is executed or enqueued.
 * Replies arrive wrapped in the package's Response type, parameterised by a model class when the
 * reply carries data.
 */
package com.example.jhuishou.net;

import com.example.jhuishou.model.json.AccountWaterInfoModel;
import com.example.jhuishou.model.json.AccountWaterModel;
import com.example.jhuishou.model.json.CardClassModel;
import com.example.jhuishou.model.json.CardProductResponse;
import com.example.jhuishou.model.json.CardResponse;
import com.example.jhuishou.model.json.CardSearchModel;
import com.example.jhuishou.model.json.CardValueCheckResponse;
import com.example.jhuishou.model.json.FaceRecognitionModel;
import com.example.jhuishou.model.json.HomeDateModel;
import com.example.jhuishou.model.json.HomeRollTitleModel;
import com.example.jhuishou.model.json.HotSearchModel;
import com.example.jhuishou.model.json.LoginResModel;
import com.example.jhuishou.model.json.MessageModel;
import com.example.jhuishou.model.json.OrderInfoModel;
import com.example.jhuishou.model.json.OrderListModel;
import com.example.jhuishou.model.json.RegetRv;
import com.example.jhuishou.model.json.TxTypeModel;
import com.example.jhuishou.model.json.UpImgResponseModel;
import com.example.jhuishou.model.json.UrlResModel;
import com.example.jhuishou.model.json.UserResponseModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface Request {
    /**
     * Absolute root with a trailing slash: Retrofit rejects a base URL that does not end in '/',
     * and the relative path below resolves under it.
     */
    String HOST = "https://app.cardrecycle.example/";


    /**
     * Because the path is relative, it is resolved against whatever base URL the Retrofit instance
     * was built with.
     */
    @POST("ApiV1/index.php")
    Call<Response<UrlResModel>> getUrl(@Body RequestBody body);

    /**
     * Unlike the other calls, these three values travel as URL query parameters on a POST with no
     * body; Retrofit omits a query parameter whose value is null.
     */
    @POST("ApiV1/index.php")
    Call<Response<RegetRv>> regetRv(@Query("jhs") String jhs, @Query("method") String method, @Query("type") String type);

    /**
     * Declared with the raw Response type, so no payload model is bound to the reply.
     */
    @POST("ApiV1/index.php")
    Call<Response> sendYzm(@Body RequestBody body);

    @POST("ApiV1/index.php")
    Call<Response<LoginResModel>> login(@Body RequestBody body);

    @POST("ApiV1/index.php")
    Call<Response<UserResponseModel>> getUserInfo(@Body RequestBody body);

    @POST("ApiV1/index.php")
    Call<Response<HomeDateModel>> getHomeDate(@Body RequestBody body);

    @POST("ApiV1/index.php")
    Call<Response<HomeRollTitleModel>> getHomeRollTitle(@Body RequestBody body);

    @POST("ApiV1/index.php")
    Call<Response<HotSearchModel>> getHotLabel(@Body RequestBody body);

    @POST("ApiV1/index.php")
    Call<Response<CardSearchModel>> getSearchData(@Body RequestBody body);

    @POST("ApiV1/index.php")
    Call<Response<CardProductResponse>> getCardProduct(@Body RequestBody body);

    @POST("ApiV1/index.php")
    Call<Response<CardClassModel>> getCardClass(@Body RequestBody body);

    @POST("ApiV1/index.php")
    Call<Response> bindWx(@Body RequestBody body);

    @POST("ApiV1/index.php")
    Call<Response<FaceRecognitionModel>> faceRecognition(@Body RequestBody body);

    @POST("ApiV1/index.php")
    Call<Response<CardValueCheckResponse>> getCardValue(@Body RequestBody body);

    @POST("ApiV1/index.php")
    Call<Response> submitCard(@Body RequestBody body);

    @POST("ApiV1/index.php")
    Call<Response<OrderListModel>> selOrder(@Body RequestBody body);

    @POST("ApiV1/index.php")
    Call<Response> primaryCertification(@Body RequestBody body);

    @POST("ApiV1/index.php")
    Call<Response> withDrawal(@Body RequestBody body);

    @POST("ApiV1/index.php")
    Call<Response<OrderInfoModel>> getOrder(@Body RequestBody body);

    @POST("ApiV1/index.php")
    Call<Response<CardResponse>> getCardHome(@Body RequestBody body);

    @POST("ApiV1/index.php")
    Call<Response<AccountWaterModel>> accountWater(@Body RequestBody body);

    @POST("ApiV1/index.php")
    Call<Response<MessageModel>> getMessageList(@Body RequestBody body);

    @POST("ApiV1/index.php")
    Call<Response> readMessage(@Body RequestBody body);

    @POST("ApiV1/index.php")
    Call<Response<TxTypeModel>> withDrawalPage(@Body RequestBody body);

    @POST("ApiV1/index.php")
    Call<Response> submitZfbAcc(@Body RequestBody body);

    @POST("ApiV1/index.php")
    Call<Response> submitYlAcc(@Body RequestBody body);

    @POST("ApiV1/index.php")
    Call<Response<AccountWaterInfoModel>> accountWaterInfo(@Body RequestBody body);

    @Multipart
    @POST("ApiV1/index.php")
    Call<Response<UpImgResponseModel>> upLoadImg(@Part MultipartBody.Part jhs, @Part MultipartBody.Part type, @Part MultipartBody.Part file);


}
