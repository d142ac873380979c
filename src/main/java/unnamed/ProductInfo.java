/*
 * Carries one product's store pricing as plain immutable data: display strings beside their
 * micro-unit amounts, so code can show the store's formatting and still compare or compute with
 * exact longs. toString lists every field.
 */
package unnamed;

/**
 * Price of a catalog product as the store lists it. price is the text to show and priceMicros its
 * amount in millionths of the currency unit. When a discount applies, price is the discounted
 * price and originalPrice the regular one (otherwise originalPrice is null and
 * originalPriceMicros 0). trialDays is the length of a free trial, 0 for none.
 */
public final class ProductInfo {
    public final String id;
    public final String price;
    /**
     * Millionths of the unit: a price of 4.99 is 4990000.
     */
    public final long priceMicros;
    public final String originalPrice;
    /**
     * Set against priceMicros it gives the discount: 9990000 against 4990000 is 5000000 micros,
     * 5.00 off.
     */
    public final long originalPriceMicros;
    public final String currencyCode;
    public final int trialDays;

    public ProductInfo(String id, String price, long priceMicros, String originalPrice, long originalPriceMicros,
                       String currencyCode, int trialDays) {
        this.id = id;
        this.price = price;
        this.priceMicros = priceMicros;
        this.originalPrice = originalPrice;
        this.originalPriceMicros = originalPriceMicros;
        this.currencyCode = currencyCode;
        this.trialDays = trialDays;
    }

    @Override
    public String toString() {
        return "ProductInfo(id=" + id + ", price=" + price + ", priceMicros=" + priceMicros + ", originalPrice="
                + originalPrice + ", originalPriceMicros=" + originalPriceMicros + ", currencyCode=" + currencyCode
                + ", trialDays=" + trialDays + ")";
    }
}
