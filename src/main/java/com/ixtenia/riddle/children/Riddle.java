/*
 * Plain data holder for one riddle row: number, question content, answer, a favourite flag where
 * any non-zero value means favourite, and a checked value.
 */
package com.ixtenia.riddle.children;

public final class Riddle {
    private String number;
    private int favorite;
    private String content;
    private String answer;
    /**
     * checked has no setter; it starts at 0 and clearChecked only resets it to 0.
     */
    private int checked;

    public final String getNumber() {
        return number;
    }

    public final void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

    public final int getFavorite() {
        return favorite;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final String getContent() {
        return content;
    }

    public final void setAnswer(String answer) {
        this.answer = answer;
    }

    public final String getAnswer() {
        return answer;
    }

    public final int getChecked() {
        return checked;
    }

    public final void clearChecked() {
        checked = 0;
    }


}
