package app.launcher;

/**
 * A node of a parsed expression.
 */
public class ExpressionNode {
}
