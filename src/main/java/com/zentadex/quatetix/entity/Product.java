/*
 * Holds one product entry in twenty-one fields. Item details such as name, price, stock and images
 * sit beside user name, phone, address, buy_num and the kubi totals. Every field except imgs is a
 * String, so prices, stock and counts must be parsed before any arithmetic, and each may be null.
 * The class keeps no relation among its fields: nothing computes a total from price and buy_num,
 * and nothing checks stock.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class Product implements Serializable {
    /**
     * name and product_name are separate fields; filling one does not fill the other.
     */
    private String name;
    private String beanoff;
    /**
     * price and originPrice are both text, and comparing them as strings misorders values, e.g.
     * "100".compareTo("99") is negative, so parse them before working out a discount.
     */
    private String price;
    private String transport;
    private String img;
    /**
     * Stock is text, so a sold-out check must parse it and decide how to treat null or blank.
     */
    private String stock;
    private String id;
    private String product_name;
    private String user_name;
    private String user_tel;
    private String user_address;
    private String bean_kubi;
    /**
     * buy_num, kubi_total and kubi_pay are stored as given; no code here checks that a total
     * equals a unit value times buy_num, e.g. 3 × 10 = 30.
     */
    private String buy_num;
    private String kubi_total;
    private String kubi_pay;
    private String create_at;
    private String originPrice;
    private String haveKubi;
    private String intro;
    /**
     * A list of image strings beside the single img field; the getter returns the stored list, so
     * a caller that modifies it changes this product.
     */
    private List<String> imgs;
    /**
     * is_seal is a String, not a boolean, so any flag test must compare its text.
     */
    private String is_seal;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBeanoff() {
        return beanoff;
    }

    public void setBeanoff(String beanoff) {
        this.beanoff = beanoff;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTransport() {
        return transport;
    }

    public void setTransport(String transport) {
        this.transport = transport;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    public String getUser_address() {
        return user_address;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public String getBean_kubi() {
        return bean_kubi;
    }

    public void setBean_kubi(String bean_kubi) {
        this.bean_kubi = bean_kubi;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public String getKubi_total() {
        return kubi_total;
    }

    public void setKubi_total(String kubi_total) {
        this.kubi_total = kubi_total;
    }

    public String getKubi_pay() {
        return kubi_pay;
    }

    public void setKubi_pay(String kubi_pay) {
        this.kubi_pay = kubi_pay;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public String getHaveKubi() {
        return haveKubi;
    }

    public void setHaveKubi(String haveKubi) {
        this.haveKubi = haveKubi;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getIs_seal() {
        return is_seal;
    }

    public void setIs_seal(String is_seal) {
        this.is_seal = is_seal;
    }
}
