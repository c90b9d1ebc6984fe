/*
 * Plain holder for one LOVEBEAN row, filled and read by LOVEBeanDao column by column.
 */
package com.zenlalix.twzipcode.greendao;

/**
 * A saved address in LOVEBEAN: the user's description with the Chinese and English text.
 */
public class LOVEBean {
    /**
     * Null until the row is inserted; LOVEBeanDao then sets it to the new row id, and the bean is
     * updated or deleted by that id.
     */
    private Long id;
    private String describe;
    private String cht;
    private String eng;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getCht() {
        return cht;
    }

    public void setCht(String cht) {
        this.cht = cht;
    }

    public String getEng() {
        return eng;
    }

    public void setEng(String eng) {
        this.eng = eng;
    }
}
