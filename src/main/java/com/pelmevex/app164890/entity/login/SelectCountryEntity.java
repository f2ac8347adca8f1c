/*
 * Models a response of a status code, a message and a list of letter groups. Each
 * CountryDataEntity group holds a letter and its list of CountryDetailEntity records, so data
 * flows from the outer data list to each group and then to each country. The outer and nested
 * types both declare fixed serialVersionUID values, so the whole tree can be serialized together.
 */
package com.pelmevex.app164890.entity.login;

import java.io.Serializable;
import java.util.List;

public class SelectCountryEntity implements Serializable{
    /**
     * ret : 1
     * text : 成功
     * data : [{"letter":"A","list":[{"id":51,"country":"阿尔巴尼亚","mobile_prefix":"355"},{"id":59,"country":"阿尔及利亚","mobile_prefix":"213"},{"id":74,"country":"安哥拉","mobile_prefix":"244"}]}]
     */
    private static final long serialVersionUID = 7690496977877687101L;
    private int ret;
    private String text;
   /**
    * Null until set; code walking the groups must handle a null or empty data list, and a null or
    * empty list inside each group as well.
    */
   private List<CountryDataEntity> data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public List<CountryDataEntity> getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(List<CountryDataEntity> data) {
        this.data = data;
    }
    /**
     * Static nested, so it can be created without an outer instance; its elements are
     * CountryDetailEntity, which is also Serializable, as nested serialization of the group
     * requires.
     */
    public static class CountryDataEntity implements Serializable{

        /**
         * letter : A
         * list : [{"id":51,"country":"阿尔巴尼亚","mobile_prefix":"355"},{"id":59,"country":"阿尔及利亚","mobile_prefix":"213"},{"id":74,"country":"安哥拉","mobile_prefix":"244"}]
         */
        private static final long serialVersionUID = -39022912582817513L;
        private String letter;
        private List<CountryDetailEntity> list;
        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public List<CountryDetailEntity> getList() {
            return list;
        }

        public void setList(List<CountryDetailEntity> list) {
            this.list = list;
        }

    }
}
