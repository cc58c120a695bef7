package com.example.feedback_client;

import androidx.appcompat.app.AppCompatActivity;

/** The feedback screen; its help button opens the questions (ClickHandler 11). Nothing in the first commit starts it. */
public class MainActivity extends AppCompatActivity {
}
