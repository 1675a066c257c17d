/*
 * Callbacks for the lists built by Kids' loaders, invoked on their worker threads.
 */
package net.alreren.data;

import java.util.ArrayList;

public interface KidsDBListener {
    void SubjectsLoaded(ArrayList<String> items);
    void TopicsLoaded(ArrayList<String> items);
    void QuestionsLoaded(ArrayList<Question> items);
}
