package com.meltevia.itpmdkrepo.web.model.expression;

/// Expression class, representing velocity logic.
public class Expression extends ExpressionEntry {

    /**
     * negate starts as false. Operator, sides and comparison type stay unset.
     */
    public Expression() {
        setType("expression");
        this.negate = false;
    }

    /// Create assign an Expression from an ExpressionEntry
    /// @param entry The entry to obtain attributes from
    public Expression(ExpressionEntry entry) {
        // lhs and rhs are the source's objects, not copies, so edits to a sub-expression affect
        // both entries.
        setType("expression");
        this.negate = entry.negate;
        this.comparisonType = entry.comparisonType;
        this.lhs = entry.lhs;
        this.operator = entry.operator;
        this.rhs = entry.rhs;
        this.value = entry.value;
    }


    /**
     * Each constant pairs the name shown in the web UI with the symbol used during processing,
     * e.g. notEqual maps to "!=". startsWith and endsWith use the same text for both.
     */
    public enum Operator {
        equal("equal", "="),
        notEqual("notEqual", "!="),
        greater("greater", ">"),
        smaller("smaller", "<"),
        greaterEqual("greaterEqual", ">="),
        smallerEqual("smallerEqual", "<="),
        startsWith("startsWith","startsWith"),
        endsWith("endsWith","endsWith");

        /// The name to be used to indicate this operator in the Web UI as a string
        private final String displayName;

        /// The internal name to which this operator will be mapped during processing
        private final String internalName;

        Operator(String displayName, String internalName) {
            this.displayName = displayName;
            this.internalName = internalName;
        }

        /// Obtain the internal name of this operator.
        String getInternalName() {
            // Package-private, so only classes in the expression package can read the internal
            // symbol.
            return internalName;
        }

        /// Obtain the name of this operator as displayed to the user
        String getDisplayName() {
            // Package-private like getInternalName, so only classes in the expression package can
            // read it.
            return displayName;
        }
    }

    /// On/Off switch for negation
    /// @return The negation
    public boolean getNegate() { return this.negate; }

    /// On/Off switch for negation
    /// @param negate Whether or not to negate
    public void setNegate(boolean negate) { this.negate = negate; }

    /// Comparison type getter
    /// @return The (potentially null) comparison type
    public String getComparisonType() { return this.comparisonType; }

    /// Comparison type setter
    /// @param comparisonType The comparison type
    public void setComparisonType(String comparisonType) { this.comparisonType = comparisonType; }

    /// Obtain the left-hand-side expression
    /// @return The left-hand-side expression
    public Expression getLhs() { return this.lhs; }

    /// Set the left-hand-side expression
    /// @param expressionEntry The left-hand-side expression
    public void setLhs(Expression expressionEntry) { this.lhs = expressionEntry; }

    /// Obtain the operator
    /// @return The operator
    public String getOperator() { return this.operator; }

    /// Assign an operator.
    /// @param operator The operator as display name
    public void setOperator(String operator) { this.operator = operator; }

    /// Obtain the right-hand-side expression.
    /// @return The right-hand-side expression
    public Expression getRhs() { return this.rhs; }

    /// Setter for the right-hand-side expression.
    /// @param expressionEntry The right-hand-side expression
    public void setRhs(Expression expressionEntry) { this.rhs = expressionEntry; }


    /// @return The value
    public String getValue() { return value; }

}
