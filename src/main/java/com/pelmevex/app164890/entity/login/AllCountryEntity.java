/*
 * Pairs one index letter with one CountryDetailEntity, giving a flat entry that carries its own
 * letter; both fields stay null until set.
 */
package com.pelmevex.app164890.entity.login;

public class AllCountryEntity {
    private String letter;
    private CountryDetailEntity countryEntity;
    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public CountryDetailEntity getCountryEntity() {
        return countryEntity;
    }

    public void setCountryEntity(CountryDetailEntity countryEntity) {
        this.countryEntity = countryEntity;
    }
}
