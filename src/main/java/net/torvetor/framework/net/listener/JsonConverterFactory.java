/*
 * Retrofit converter factory that encrypts every request body and decrypts every response before
 * Gson parsing. Request objects become JSON, then AES text via AesUtil. Responses are read whole
 * as a string, decrypted with the same key and IV, and parsed with the Gson adapter for the
 * declared type. The key and IV sit in static fields filled from Config by create, so every
 * instance uses the values from the latest create call.
 */
package net.torvetor.framework.net.listener;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import net.torvetor.framework.Config;
import net.torvetor.framework.utils.AesUtil;
import net.torvetor.framework.utils.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class JsonConverterFactory extends Converter.Factory {

    public static String password = "";
    public static String iv = "";

    private final Gson gson;

    public static JsonConverterFactory create() {
        return create(new Gson());
    }

    public static JsonConverterFactory create(Gson gson) {
        password = Config.getInstance().getAesPassword();
        iv = Config.getInstance().getAesIv();
        return new JsonConverterFactory(gson);
    }

    private JsonConverterFactory(Gson gson) {
        // Rejects a null Gson at once instead of failing on the first conversion.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            Retrofit retrofit
    ) {
        // The declared type and annotations are ignored; gson.toJson works from the runtime class
        // of the value.
        return new JsonRequestBodyConverter<Object>();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type,
            Annotation[] annotations,
            Retrofit retrofit
    ) {
        // The adapter is looked up from the declared response type, so the decrypted JSON must
        // match that type's shape.
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonResponseBodyConverter<>(adapter);
    }

    /**
     * 加密方法
     */
    private String Encode(String data) throws UnsupportedEncodingException {
        return AesUtil.encrypt(data, password, iv);
    }

    /**
     * 解密方法
     */
    private String Decrypt(String data) throws UnsupportedEncodingException {
        return AesUtil.decrypt(data, password, iv);
    }

    public class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

        @Override
        public RequestBody convert(T value) throws IOException {
            String json = gson.toJson(value);
            String encode = Encode(json);
            Logger.json(json);
            Logger.e("加密后：" + encode);
            // The body is the encrypted text, not JSON, even though the media type says JSON.
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), encode);
        }
    }


    public class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final TypeAdapter<T> adapter;

        public JsonResponseBodyConverter(TypeAdapter<T> adapter) {
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            // string() reads and consumes the whole body, so it cannot be read a second time.
            String response = value.string();
            Reader reader=null;
            JsonReader jsonReader=null;
            try {
                String decrypt = Decrypt(response);
                Logger.e("接口响应数据：" + response);
                Logger.json(decrypt);

                reader=StringToReader(decrypt);
                jsonReader = gson.newJsonReader(reader);
                return adapter.read(jsonReader);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }finally {
                if (reader != null) {
                    reader.close();
                }
                if (jsonReader != null) {
                    jsonReader.close();
                }
            }
            return null;
        }

        private Reader StringToReader(String src) {
            return new StringReader(src);
        }

    }

}
