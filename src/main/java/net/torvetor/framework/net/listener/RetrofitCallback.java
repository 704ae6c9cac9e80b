package net.torvetor.framework.net.listener;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback in three steps: onSuccess with the body (null when the server sent none),
 * or onError on a failed call; onFinish after either.
 */
public abstract class RetrofitCallback<T> implements Callback<T> {

    public abstract void onSuccess(T body);

    public void onError(Throwable t) {
    }

    public void onFinish() {
    }

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {
            onError(new RuntimeException("HTTP " + response.code() + " " + response.message()));
        }
        onFinish();
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        onError(t);
        onFinish();
    }
}
