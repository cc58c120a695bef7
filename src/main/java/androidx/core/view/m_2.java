package androidx.core.view;

/** The app's window-insets helper of a picker section (SectionView.sectionInsetsHelper). */
public final class m_2 {
}
