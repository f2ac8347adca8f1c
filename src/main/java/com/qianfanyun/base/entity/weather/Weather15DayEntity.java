/*
 * Holds one forecast day in DataEntity, with date, weather and temperature as private Strings
 * behind getters and setters. Nothing parses them, so the text is shown as it arrives.
 */
package com.qianfanyun.base.entity.weather;

/** A city's forecast, one entry a day. */
public class Weather15DayEntity {

    public static class DataEntity {
        private String date;
        private String weather;
        /**
         * This is a String, so a range or unit stays in whatever form the data gives.
         */
        private String temperature;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }
    }
}
