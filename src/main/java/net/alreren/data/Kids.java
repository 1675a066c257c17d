/*
 * Fetches quiz data from web pages and turns it into lists for a KidsDBListener. Each public
 * loader fills a URL template and passes it to LoadData. LoadData downloads the page, strips a
 * leading prefix from its text and parses the rest as JSON. An inline DataListener then extracts
 * the items and hands the list on. Callbacks run on a new worker thread, and any failure is only
 * logged, so the listener is not called for that load.
 */
package net.alreren.data;

import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class Kids {
    /**
     * The %...% markers in the templates below are replaced by String.replace, every occurrence,
     * with the id passed to the loader.
     */
    private static final String SubjectURL = "http://quizdata.example/get_kids_subjects";
    private static final String TopicURL = "http://quizdata.example/get_kids_topic?subjid=%subject_id%";
    private static final String SubjectIDMarker = "%subject_id%";
    private static final String QuestionsURL = "http://quizdata.example/get_kids_questions_by_topic?topicid=%topic_id%";
    private static final String TopicIDMarker = "%topic_id%";

    /**
     * Returns at once, with one new thread started per call. The prefix length is how many leading
     * characters are dropped from the page text, so an empty prefix keeps all of it.
     */
    private void LoadData(final String urlString, final String prefix, final DataListener listener) {
        Thread t = new Thread(new Runnable() {
            public void run() {
                // Stays as this text if the fetch throws, so the log line in the catch shows
                // whether any page text was read.
                String jsonString = "Not Loaded";
                try {
                    Document doc = Jsoup.connect(urlString).get();
                    // Only the first matching element is used; with none, nothing is parsed and
                    // the listener is not called.
                    Element e = doc.select(".entry-content").first();
                    if (e != null) {
                        jsonString = e.text();
                        // The page text begins with the prefix, which is cut off before parsing
                        jsonString = jsonString.substring(prefix.length(),e.text().length());
                        // The cut above throws if the text is shorter than the prefix, and text
                        // that is not a JSON object throws here; both end in the catch.
                        JSONObject obj = new JSONObject(jsonString);
                        // Runs on the worker thread, not the caller's.
                        listener.OnDataFinished(obj);
                    } else {
                        Log.e("Kids Database Error", "Could not create json Object");
                    }
                } catch (Exception exception) {
                    Log.e("Kids Database Error", exception.getMessage());
                    Log.e("Kids Server Response: ",jsonString);
                }
            }
        });
        t.start();
    }

    public void LoadSubjectList(final KidsDBListener listener) {
        LoadData(SubjectURL, "", new DataListener() {
            public void OnDataFinished(JSONObject obj) {
                try {
                    ArrayList<String> items = new ArrayList<String>();
                    // Every element must be an object with a subjectname string, or the catch
                    // drops the whole list.
                    JSONArray array = obj.getJSONArray("subjects");
                    if (array == null) {
                        Log.e("Kids Database Error", "Subjects returns null");
                    } else {
                        for (int counter = 0; counter < array.length(); counter++) {
                            String val = array.getJSONObject(counter).getString("subjectname").trim();
                            // Names that are blank after trimming are skipped, so the list can be
                            // shorter than the array, or empty.
                            if (!val.equals(""))
                                items.add(val);
                        }
                    }
                    Log.i("Kids Database Load", "Subjects Loaded");
                    listener.SubjectsLoaded(items);
                } catch (Exception exception) {
                    Log.e("Kids Database Error", exception.getMessage());
                    Log.e("JSON Response: ",obj.toString());
                }
            }
        });
    }

    public void LoadTopicList(final String subjectID, final KidsDBListener listener) {
        // The same subjectID is also the prefix stripped from the page text.
        final String url = TopicURL.replace(SubjectIDMarker,subjectID);
        LoadData(url, subjectID, new DataListener() {
            public void OnDataFinished(JSONObject obj) {
                try {
                    ArrayList<String> items = new ArrayList<String>();
                    // Topic ids come from a questions array, one topicid string per element.
                    JSONArray array = obj.getJSONArray("questions");
                    if (array == null) {
                        Log.e("Kids Database Error", "Topics returns null for subject " + subjectID);
                    } else {
                        for (int counter = 0; counter < array.length(); counter++) {
                            String val = array.getJSONObject(counter).getString("topicid").trim();
                            if (!val.equals(""))
                                items.add(val);
                        }
                    }
                    Log.i("Kids Database Load", "Topics Loaded for subject " + subjectID);
                    listener.TopicsLoaded(items);
                } catch (Exception exception) {
                    Log.e("Kids Database Error", exception.getMessage());
                    Log.e("JSON Response: ",obj.toString());
                }
            }
        });
    }

    public void LoadQuestionList(final String topicID, final KidsDBListener listener) {
        final String url = QuestionsURL.replace(TopicIDMarker,topicID);
        LoadData(url, topicID, new DataListener() {
            public void OnDataFinished(JSONObject obj) {
                try {
                    ArrayList<Question> items = new ArrayList<Question>();
                    JSONArray array = obj.getJSONArray("questions");
                    if (array == null) {
                        Log.e("Kids Database Error", "Questions returns null for topic " + topicID);
                    } else {
                        for (int counter = 0; counter < array.length(); counter++) {
                            JSONObject json = array.getJSONObject(counter);
                            Question q = new Question();
                            q.Question = json.getString("questionText").trim();
                            String correct = json.getString("correctanswer").trim();
                            ArrayList<String> fakes = new ArrayList<String>();
                            // Reads fakeans1, fakeans2 and so on in order, and stops at the first
                            // missing number; fakes are not trimmed.
                            for (int ansIndex = 1; json.has("fakeans" + Integer.toString(ansIndex)); ansIndex++)
                                fakes.add(json.getString("fakeans" + Integer.toString(ansIndex)));
                            Random rnd = new Random();
                            // Draws answers until none are left. While the correct answer is
                            // pending, r has one extra slot: 0 means the correct answer and r-1
                            // indexes fakes. Example with correct B and fakes x, y, z: nextInt(4)
                            // gives 2, so y is added; nextInt(3) gives 0, so B is added and
                            // Correct becomes 1.
                            while (fakes.size() != 0 || !correct.equals("")) {
                                // The bound is at least 1, because the loop runs only while an
                                // answer remains.
                                int r = rnd.nextInt(fakes.size()+(correct.equals("")?0:1));
                                if (r == 0 && !correct.equals("")) {
                                    q.Answers.add(correct);
                                    // If correctanswer is blank after trimming, it is never added
                                    // and Correct keeps its default of 0.
                                    q.Correct = q.Answers.size()-1;
                                    // The empty string marks the correct answer as placed, so r
                                    // then indexes fakes directly.
                                    correct = "";
                                } else {
                                    if (correct.equals("")) {
                                        q.Answers.add(fakes.get(r));
                                        fakes.remove(r);
                                    } else {
                                        q.Answers.add(fakes.get(r-1));
                                        fakes.remove(r-1);
                                    }
                                }
                            }
                            items.add(q);
                        }
                    }
                    Log.i("Kids Database Load", "Questions Loaded for subject " + topicID + ": " + Integer.toString(items.size()));
                    // Answer order is drawn anew on every load.
                    listener.QuestionsLoaded(items);
                } catch (Exception exception) {
                    Log.e("Kids Database Error", exception.getMessage());
                    Log.e("JSON Response: ",obj.toString());
                }
            }
        });
    }
}
