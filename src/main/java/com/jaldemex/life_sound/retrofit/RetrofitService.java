/*
 * Declares the POST endpoints under Const.ApiParams, each returning a Single that emits the parsed
 * reply or an error. Form endpoints send fields, editProfile sends multipart parts, and
 * fetchAllData sends no body.
 */
package com.jaldemex.life_sound.retrofit;

import com.jaldemex.life_sound.modal.GetAllData;
import com.jaldemex.life_sound.modal.RestResponse;
import com.jaldemex.life_sound.modal.User;

import java.util.HashMap;

import io.reactivex.Single;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface RetrofitService {
    /**
     * Each map entry becomes one form field, sent as its key with the value's string form.
     */
    @FormUrlEncoded
    @POST(Const.ApiParams.registerUser)
    Single<User> registerUser(@FieldMap HashMap<String, Object> map);

    /**
     * A POST with no parameters; its reply fills GetAllData.
     */
    @POST(Const.ApiParams.fetchAllData)
    Single<GetAllData> fetchAllData();

    /**
     * Each map entry becomes a named part, with the image part sent alongside them.
     */
    @Multipart
    @POST(Const.ApiParams.editProfile)
    Single<User> editProfile(@PartMap HashMap<String, RequestBody> map, @Part MultipartBody.Part image);

    /**
     * Sends only the user id as a form field under Const.ApiParams.user_id.
     */
    @FormUrlEncoded
    @POST(Const.ApiParams.logout)
    Single<RestResponse> logout(@Field(Const.ApiParams.user_id) int userId);

    /**
     * Sends only the user id as a form field, the same shape as logout.
     */
    @FormUrlEncoded
    @POST(Const.ApiParams.deleteMyAccount)
    Single<RestResponse> deleteAccount(@Field(Const.ApiParams.user_id) int userId);

    /**
     * Sends only the music id as a form field under Const.ApiParams.music_id.
     */
    @FormUrlEncoded
    @POST(Const.ApiParams.playSound)
    Single<RestResponse> increasePlay(@Field(Const.ApiParams.music_id) int musicId);
}
