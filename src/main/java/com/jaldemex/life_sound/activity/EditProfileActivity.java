/*
 * Lets the signed-in user change their full name and profile picture, then uploads both as a
 * multipart request. onCreate fills the form from the session user. A picture chosen with the
 * content picker is kept in imageUri and previewed. save checks the name, builds the parts and
 * sends them on an IO thread; when a user comes back, it stores that user in the session and in
 * the global copy, then closes. Pending requests are held in disposable and cleared in onDestroy.
 */
package com.jaldemex.life_sound.activity;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.jaldemex.life_sound.R;
import com.jaldemex.life_sound.base.BaseActivity;
import com.jaldemex.life_sound.databinding.ActivityEditProfileBinding;
import com.jaldemex.life_sound.modal.User;
import com.jaldemex.life_sound.retrofit.Const;
import com.jaldemex.life_sound.retrofit.RetrofitClient;
import com.jaldemex.life_sound.utils.Global;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;

public class EditProfileActivity extends BaseActivity {
    ActivityEditProfileBinding binding;
    CompositeDisposable disposable = new CompositeDisposable();
    Uri imageUri;

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity starts. A null uri means the picker was cancelled, so the previous
     * picture and imageUri stay.
     */
    private final ActivityResultLauncher<String> pickImage =
            registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
                if (uri != null) {
                    imageUri = uri;
                    Glide.with(this).load(uri).into(binding.imgProfile);
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);
        User.Data user = sessionManager.getUser().getData();
        binding.etFullname.setText(user.getFullname());
        // With an empty image name nothing is loaded and the layout's own picture stays; otherwise
        // the stored name is appended to Const.ITEM_URL.
        if (!user.getImage().isEmpty()) {
            Glide.with(this).load(Const.ITEM_URL + user.getImage()).into(binding.imgProfile);
        }
        binding.imgProfile.setOnClickListener(v -> pickImage.launch("image/*"));
        binding.btnSave.setOnClickListener(v -> save());
    }

    private void save() {
        String name = binding.etFullname.getText().toString().trim();
        if (name.isEmpty()) {
            binding.etFullname.setError(getString(R.string.enter_name));
            return;
        }
        HashMap<String, RequestBody> data = new HashMap<>();
        // Each text value goes as a text/plain part keyed by its API parameter name, and the user
        // id is taken from the session, not from the form.
        data.put(Const.ApiParams.user_id, RequestBody.create(String.valueOf(sessionManager.getUser().getData().getId()), MediaType.parse("text/plain")));
        data.put(Const.ApiParams.fullname, RequestBody.create(name, MediaType.parse("text/plain")));
        // Stays null when no new picture was picked and is passed to editProfile as it is.
        MultipartBody.Part image = null;
        if (imageUri != null) {
            // The whole picture is read into memory before upload. A read failure shows the error
            // toast and returns without sending anything, and try-with-resources closes the stream
            // either way.
            try (InputStream in = getContentResolver().openInputStream(imageUri)) {
                byte[] bytes = Okio.buffer(Okio.source(in)).readByteArray();
                image = MultipartBody.Part.createFormData(Const.ApiParams.image, "image.jpg", RequestBody.create(bytes, MediaType.parse("image/*")));
            } catch (IOException e) {
                showError();
                return;
            }
        }
        disposable.add(RetrofitClient.getService().editProfile(data, image)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((user, throwable) -> {
                    // The callback gets either a reply or a throwable. A failed call and a reply
                    // without data both show the generic error and leave the screen open for
                    // another try.
                    if (user != null && user.getData() != null) {
                        sessionManager.saveUser(user);
                        // Reads the user back from the session so the global copy matches what was
                        // just saved.
                        Global.setMyUser(sessionManager.getUser());
                        finish();
                    } else {
                        showError();
                    }
                }));
    }

    private void showError() {
        showToast(this, getString(R.string.something_went_wrong));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes pending requests so their callbacks cannot run against a destroyed activity.
        disposable.clear();
    }
}
