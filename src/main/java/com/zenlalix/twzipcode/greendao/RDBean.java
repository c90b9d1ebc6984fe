package com.zenlalix.twzipcode.greendao;

/**
 * A row of RDBEAN: a road's Chinese name and its English name.
 */
public class RDBean {
    private String rd_cht;
    private String rd_eng;

    public void setRd_cht(String rd_cht) {
        this.rd_cht = rd_cht;
    }

    public String getRd_eng() {
        return rd_eng;
    }

    public void setRd_eng(String rd_eng) {
        this.rd_eng = rd_eng;
    }
}
