/*
 * Collects search criteria for the session. On OK it runs the one search chosen by searchCriterion
 * through the search service, hands the result list to the session's SearchResults bean and
 * closes. Only the inputs for the chosen criterion are used; the others keep their values for the
 * next opening. The label and characteristic choices are fetched from the service each time the
 * view asks for them.
 */
package com.meltevia.itpmdkrepo.web.view;

import com.meltevia.itpmdkrepo.core.model.AbstractNode;
import com.meltevia.itpmdkrepo.core.services.SearchService;

import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.SessionScoped;

@ManagedBean
@SessionScoped
public class SearchDialog extends Dialog {

    private static enum SearchCriterion {
        TEXT, LABEL, CHARACTERISTIC;
    }
    /**
     * By default a search is a text search in names only.
     */
    private SearchCriterion searchCriterion = SearchCriterion.TEXT;
    private String text = "";
    private boolean textInName = true;
    private boolean textInDescription = false;
    private boolean textInContent = false;
    private String label = "";
    private String characteristic = "";
    private AbstractNode searchRootNode;
    @ManagedProperty(value = "#{searchResults}")
    private SearchResults searchResults;
    @ManagedProperty(value = "#{searchService}")
    private SearchService searchService;

    /**
     * Queried from the service on every call, with no caching in this bean.
     */
    public List<String> getAvailableLabels() {
        return searchService.getLabels();
    }

    public List<String> getAvailableCharacteristics() {
        return searchService.getCharacteristics();
    }

    /**
     * For example, with TEXT and only textInName set, searchByText(text, true, false, false) runs.
     * A null criterion makes the switch throw NullPointerException before close is reached.
     */
    @Override
    public void okClicked() {
        switch (searchCriterion) {
            case TEXT:
                searchResults.setNodes(searchService.searchByText(text, textInName, textInDescription, textInContent));
                break;
            case LABEL:
                searchResults.setNodes(searchService.searchByLabel(label));
                break;
            case CHARACTERISTIC:
                searchResults.setNodes(searchService.searchByCharacteristic(characteristic));
                break;
            default:
                break;
        }
        close();
    }

    public SearchCriterion getSearchCriterion() {
        return searchCriterion;
    }

    /**
     * These booleans let the view test the current criterion without naming the enum constants.
     */
    public boolean isSearchCriterionText() {
        return searchCriterion == SearchCriterion.TEXT;
    }

    public boolean isSearchCriterionLabel() {
        return searchCriterion == SearchCriterion.LABEL;
    }

    public boolean isSearchCriterionCharacteristic() {
        return searchCriterion == SearchCriterion.CHARACTERISTIC;
    }

    public void setSearchCriterion(SearchCriterion searchCriterion) {
        this.searchCriterion = searchCriterion;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isTextInName() {
        return textInName;
    }

    public void setTextInName(boolean textInName) {
        this.textInName = textInName;
    }

    public boolean isTextInDescription() {
        return textInDescription;
    }

    public void setTextInDescription(boolean textInDescription) {
        this.textInDescription = textInDescription;
    }

    public boolean isTextInContent() {
        return textInContent;
    }

    public void setTextInContent(boolean textInContent) {
        this.textInContent = textInContent;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCharacteristic() {
        return characteristic;
    }

    public void setCharacteristic(String characteristic) {
        this.characteristic = characteristic;
    }

    public void setSearchResults(SearchResults searchResults) {
        // Injected as the shared session bean, so the nodes set in okClicked are the ones
        // SearchResults shows.
        this.searchResults = searchResults;
    }

    public SearchService getSearchService() {
        return searchService;
    }

    public void setSearchService(SearchService searchService) {
        this.searchService = searchService;
    }

    public AbstractNode getSearchRootNode() {
        return searchRootNode;
    }

    public void setSearchRootNode(AbstractNode searchRootNode) {
        this.searchRootNode = searchRootNode;
    }
}
