package com.example.feedback_client;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.feedback.TimestampedItem;

/**
 * The feedback screen; its help button opens the questions (ClickHandler 11). Nothing in the first commit starts it.
 * Its receiver (MultiEventReceiver 6) puts the answers that arrive first in feedbackList, keeps the newest time in
 * its preferences (editor, "time") and shows the list again (adapter).
 */
public class MainActivity extends AppCompatActivity {
    public final ArrayList<TimestampedItem> feedbackList = new ArrayList<>();
    public SharedPreferences.Editor editor;
    public RecyclerView.Adapter<?> adapter;
}
