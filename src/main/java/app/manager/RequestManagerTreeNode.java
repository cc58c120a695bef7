package app.manager;

/** A place in the tree of screens and fragments that request managers hang on. */
public interface RequestManagerTreeNode {
}
