/*
 * Returns fixed lists instead of querying anything. Each search method ignores its flags and
 * returns two freshly built text blocks named "TextBlock 1" and "TextBlock 2", whose description
 * is the search string. The label and characteristic lists are constant strings.
 */
package com.meltevia.itpmdkrepo.core.services;

import com.meltevia.itpmdkrepo.core.model.AbstractNode;
import com.meltevia.itpmdkrepo.core.model.TextBlock;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SearchService implements Serializable {

    /**
     * ImmutableList.of gives a list that rejects modification, and it would throw on a null
     * element; the two built text blocks are never null.
     */
    public List<? extends AbstractNode> getSampleNodes(String description) {
        return ImmutableList.of(
            createTextBlock("TextBlock 1", description),
            createTextBlock("TextBlock 2", description)
        );
    }

    private TextBlock createTextBlock(String name, String description) {
        TextBlock textBlock = new TextBlock(name);
        textBlock.setDescription(description);
        return textBlock;
    }

    public List<? extends AbstractNode> searchByText(String text, boolean textInName, boolean textInDescription,
                                                     boolean textInContent) {
        // The three boolean flags are not read; the text only ends up as the description of both
        // sample nodes.
        return getSampleNodes(text);
    }

    public List<? extends AbstractNode> searchByCharacteristic(String characteristic) {
        return getSampleNodes(characteristic);
    }

    public List<? extends AbstractNode> searchByLabel(String label) {
        return getSampleNodes(label);
    }

    public List<String> getLabels() {
        return Arrays.asList("label 1", "label 2");
    }

    public List<String> getCharacteristics() {
        // Grouped characteristics appear as a bracketed group name followed by the characteristic
        // name inside one string.
        return Arrays.asList("characteristic 1", "[group 1] ch 1", "[group 1] ch 2");
    }
}
