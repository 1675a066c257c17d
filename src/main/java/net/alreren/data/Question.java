/*
 * One quiz question: its text, its answer choices, and Correct as the index of the right answer in
 * Answers.
 */
package net.alreren.data;

import java.util.ArrayList;

public class Question {
    public String Question;
    public ArrayList<String> Answers;
    public int Correct;

    public Question() {
        Answers = new ArrayList<String>();
    }
}
