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

    /** The English name, or the Chinese one for a road that has no row in RDBEAN. */
    public String getRd_eng() {
        return rd_eng != null ? rd_eng : rd_cht;
    }

    public void setRd_eng(String rd_eng) {
        this.rd_eng = rd_eng;
    }
}
