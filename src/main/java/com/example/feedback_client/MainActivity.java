package com.example.feedback_client;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.feedback.TimestampedItem;

/**
 * The feedback screen; its help button opens the questions (ClickHandler 11). Nothing in the first commit starts it.
 * Its receiver (MultiEventReceiver 6) puts the answers that arrive first in feedbackList, keeps the newest time in
 * its preferences (editor, "time") and shows the list again (adapter). Its handler (MessageHandler 2) ends a send:
 * sent (100) puts the message (content, currentItem) first in the list and clears the form, failed (200) keeps the
 * text in "content_cache"; 300 adds the saved history (cachedHistory).
 */
public class MainActivity extends AppCompatActivity {
    public final ArrayList<TimestampedItem> feedbackList = new ArrayList<>();
    public SharedPreferences.Editor editor;
    public RecyclerView.Adapter<?> adapter;
    public String cachedHistory;
    public String content;
    public TimestampedItem currentItem;
    public ProgressDialog progressDialog;
    public RadioGroup typeGroup;
    public EditText contentInput;
    public TextView hintText;
    public View progressView;
    public View submitView;
    public View submitButton;
}
