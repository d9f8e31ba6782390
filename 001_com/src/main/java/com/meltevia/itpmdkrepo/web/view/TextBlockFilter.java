package com.meltevia.itpmdkrepo.web.view;

import com.meltevia.itpmdkrepo.core.model.Repository;
import com.meltevia.itpmdkrepo.web.view.objectBrowser.NavigationTreeManager;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Bean that enables filtering the navigation tree to include only the textblocks with the filter string in their name.
 * Changing the filter string refreshes the tree.
 */
@ManagedBean
public class TextBlockFilter implements Serializable {

    private static final Logger LOG = LoggerFactory.getLogger(TextBlockFilter.class);

    // Reference to the NavigationTreeManager, to be able to refresh the tree with the new filter information.
    @ManagedProperty("#{navigationTreeManager}")
    private NavigationTreeManager navigationTreeManager;

    @ManagedProperty("#{repository}")
    private Repository repository;

    /**
     * The filter string is kept on repository, so it outlives this bean, which has no scope
     * annotation and gets JSF's default request scope.
     */
    public String getText() {
        return this.repository.getTextblockFilterString();
    }

    /**
     * Setter for the text to filter textblocks with. Because this method
     * is triggered when this entity's parent page has been posted, there
     * is no point in checking for emptyness.
     * @param newText The filter string; possibly an empty string.
     */
    public void setText(String newText) {

        // The tree refreshes only when the text actually changes; posting the same filter again
        // does nothing.
        if(!newText.equals(this.repository.getTextblockFilterString())) {

            this.repository.setTextblockFilterString(newText);

            this.navigationTreeManager.refresh();
        }
    }

    public void setNavigationTreeManager(NavigationTreeManager navigationTreeManager) {
        this.navigationTreeManager = navigationTreeManager;
    }

    public void setRepository(Repository repository) {
        this.repository = repository;
    }
}
