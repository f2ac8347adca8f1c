/*
 * Declares a Retrofit GET to weather/15-day, with city name and client info as query parameters,
 * returning a BaseEntity list of Weather15DayEntity.DataEntity.
 */
package service;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.weather.Weather15DayEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** A city's 15-day forecast. */
public interface WeatherService {

    @GET("weather/15-day")
    Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> getWeather15Day(@Query("city_name") String cityName, @Query("client_info") String clientInfo);
}
