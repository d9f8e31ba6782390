package com.meltevia.itpmdkrepo.web.model.expression;

import java.util.ArrayList;
import java.util.List;

/// Expression group class, representing a collection of expressions with a logical matchtype.
public class ExpressionGroup extends ExpressionEntry {

    public ExpressionGroup() {
        // Starts with an empty list, so addExpression works right after construction.
        this.expressions = new ArrayList<ExpressionEntry>();
        setType("group");
    }

    /// Create to assign an ExpressionGroup value from an ExpressionEntry
    /// @param entry The entry to obtain attributes from
    public ExpressionGroup(ExpressionEntry entry) {
        // Shares the source's expression list. If that list is null, it stays null, and
        // addExpression needs it to be non-null.
        setType("group");
        this.matchType = entry.matchType;
        this.expressions = entry.expressions;
    }

    /// Obtain the matchType of this expression group
    /// @return The semantics for evaluating multiple expressions
    public String getMatchType() { return this.matchType; }

    //// Setter for the expression group matchtype
    /// @param matchType "AND" for conjunction or "OR" for disjunction
    public void setMatchType(String matchType) { this.matchType = matchType; }

    /// Obtain the expressions
    /// @return The list of expressions
    public List<ExpressionEntry> getExpressions() { return this.expressions; }

    /// Setter for the expressions to evaluate
    /// @param expressions The expressions
    public void setExpressions(List<ExpressionEntry> expressions) { this.expressions = expressions; }

    /// Add an expression to the expressions list
    /// @param expression The expression to add
    @Override
    public void addExpression(ExpressionEntry expression) { this.expressions.add(expression); }

}
