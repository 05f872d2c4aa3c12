/*
 * Response wrapper whose payload is a single long, extending VoidRes with value-based equality.
 * equals and hashCode combine the parent's results with data. canEqual lets two objects match only
 * when each accepts the other's type.
 */
package com.privatia.chexiaopin.ui.driver.bean;

import com.privatia.chexiaopin.ui.mine.bean.VoidRes;

public class DriverRes extends VoidRes {

    private long data;

    public void setData(long data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DriverRes(data=" + getData() + ")";
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof DriverRes;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DriverRes)) return false;
        final DriverRes other = (DriverRes) o;
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        // The long values are compared directly, so two responses with equal base fields but
        // different data are not equal.
        if (this.getData() != other.getData()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        final long $data = this.getData();
        // Folds the 64-bit value into an int by XORing its high and low halves, then mixes it into
        // the parent hash with factor 59; for example, data 1 gives result*59 + 1.
        result = result * 59 + (int) ($data >>> 32 ^ $data);
        return result;
    }

    public long getData() {
        return this.data;
    }
}
