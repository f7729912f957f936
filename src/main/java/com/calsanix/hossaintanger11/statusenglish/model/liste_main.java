/*
 * Holds ten strings as five numbered pairs, each pair made of an arabe text and an english text.
 * The two-argument constructor copies one arabe value and one english value into all five pairs,
 * so a new instance carries five identical pairs until setters replace single fields. After
 * construction the fields are independent of one another. Implementing Serializable lets instances
 * go through Java object serialization, which works here because every field is a String.
 */
package com.calsanix.hossaintanger11.statusenglish.model;

import java.io.Serializable;

public class liste_main implements Serializable {

    /**
     * Fields pair up by suffix, arabeN with englishN for N from 1 to 5; none is final, so any of
     * them can change after construction.
     */
    private  String text_array_arabe1,text_array_english1;
    private  String text_array_arabe2,text_array_english2;
    private  String text_array_arabe3,text_array_english3;
    private  String text_array_arabe4,text_array_english4;
    private  String text_array_arabe5,text_array_english5;

    public String getText_array_arabe1() {
        return text_array_arabe1;
    }

    public void setText_array_arabe1(String text_array_arabe1) {
        this.text_array_arabe1 = text_array_arabe1;
    }

    public String getText_array_english1() {
        return text_array_english1;
    }

    public void setText_array_english1(String text_array_english1) {
        this.text_array_english1 = text_array_english1;
    }

    public String getText_array_arabe2() {
        return text_array_arabe2;
    }

    public void setText_array_arabe2(String text_array_arabe2) {
        this.text_array_arabe2 = text_array_arabe2;
    }

    public String getText_array_english2() {
        return text_array_english2;
    }

    public void setText_array_english2(String text_array_english2) {
        this.text_array_english2 = text_array_english2;
    }

    public String getText_array_arabe3() {
        return text_array_arabe3;
    }

    public void setText_array_arabe3(String text_array_arabe3) {
        this.text_array_arabe3 = text_array_arabe3;
    }

    public String getText_array_english3() {
        return text_array_english3;
    }

    public void setText_array_english3(String text_array_english3) {
        this.text_array_english3 = text_array_english3;
    }

    public String getText_array_arabe4() {
        return text_array_arabe4;
    }

    public void setText_array_arabe4(String text_array_arabe4) {
        this.text_array_arabe4 = text_array_arabe4;
    }

    public String getText_array_english4() {
        return text_array_english4;
    }

    public void setText_array_english4(String text_array_english4) {
        this.text_array_english4 = text_array_english4;
    }

    public String getText_array_arabe5() {
        return text_array_arabe5;
    }

    public void setText_array_arabe5(String text_array_arabe5) {
        this.text_array_arabe5 = text_array_arabe5;
    }

    public String getText_array_english5() {
        return text_array_english5;
    }

    public void setText_array_english5(String text_array_english5) {
        this.text_array_english5 = text_array_english5;
    }

    /**
     * Both arguments are stored as given and are not checked, so a null argument leaves all five
     * slots of that language null.
     */
    public liste_main(String text_array_arabe1,String text_array_english1) {
        this.text_array_arabe1 = text_array_arabe1;
        this.text_array_english1 = text_array_english1;
        // Pairs 2 to 5 start as copies of pair 1: new liste_main("a", "b") makes every
        // getText_array_arabeN return "a" and every getText_array_englishN return "b".
        this.text_array_arabe2 = text_array_arabe1;
        this.text_array_english2 = text_array_english1;
        this.text_array_arabe3 = text_array_arabe1;
        this.text_array_english3 = text_array_english1;
        this.text_array_arabe4 = text_array_arabe1;
        this.text_array_english4 = text_array_english1;
        this.text_array_arabe5 = text_array_arabe1;
        this.text_array_english5 = text_array_english1;
    }
}
