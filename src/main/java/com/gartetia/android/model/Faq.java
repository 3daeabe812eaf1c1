/*
 * Holds a question and answer with an id, built directly or from JSON via Gson, and passed between
 * components as a Parcelable.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Faq implements Parcelable {

    /**
     * Set by callers and held only in memory: the parcel carries question, answer and id, so a Faq
     * rebuilt from a Parcel starts with sortOrder 0.
     */
    public int sortOrder;

    @SerializedName("question")
    private String question;

    @SerializedName("answer")
    private String answer;

    @SerializedName("id")
    private int id;


    public int getId() {
        return id;
    }


    /**
     * Leaves id at 0, and that 0 is also what gets parcelled for such an instance.
     */
    public Faq(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.question);
        dest.writeString(this.answer);
        dest.writeInt(this.id);
    }

    /**
     * Reads question, answer and id in the order writeToParcel writes them.
     */
    public Faq(Parcel in) {
        this.question = in.readString();
        this.answer = in.readString();
        this.id = in.readInt();
    }

    public static final Parcelable.Creator<Faq> CREATOR = new Parcelable.Creator<Faq>() {
        @Override
        public Faq createFromParcel(Parcel source) {
            return new Faq(source);
        }

        @Override
        public Faq[] newArray(int size) {
            return new Faq[size];
        }
    };
}
