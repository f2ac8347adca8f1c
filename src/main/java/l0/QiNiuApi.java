package l0;

import com.pelmevex.app164890.entity.QiNiuImageInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The image store's info operation: an image address with "?imageInfo" appended.
 */
public interface QiNiuApi {
    @GET
    Call<QiNiuImageInfo> getImageInfo(@Url String url);
}
