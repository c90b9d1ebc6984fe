package com.zenlalix.twzipcode.greendao;

/**
 * A row of ZIPBEAN: one delivery range of a road with its 5-digit zip code, in Chinese and
 * English. The RDBean with the road's English name is filled in by the queries that join it.
 */
public class ZIPBean {
    private String zip;
    private String city;
    private String township;
    private String original;
    private String delivery;
    private String city_eng;
    private String township_eng;
    private String delivery_eng;
    private RDBean rdBean;

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTownship() {
        return township;
    }

    public void setTownship(String township) {
        this.township = township;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getCity_eng() {
        return city_eng;
    }

    public void setCity_eng(String city_eng) {
        this.city_eng = city_eng;
    }

    public String getTownship_eng() {
        return township_eng;
    }

    public void setTownship_eng(String township_eng) {
        this.township_eng = township_eng;
    }

    public String getDelivery_eng() {
        return delivery_eng;
    }

    public void setDelivery_eng(String delivery_eng) {
        this.delivery_eng = delivery_eng;
    }

    public RDBean getRDBean() {
        return rdBean;
    }

    public void setRDBean(RDBean rdBean) {
        this.rdBean = rdBean;
    }
}
