/*
 * Lists the style sheets of a brand as a folder node whose id is the brand folder's style-sheet
 * folder id. Children are fetched by brandId and sorted in natural order. Creating style sheets
 * and building object references are handed to the BrandFolder given at construction.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.Stylesheet;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.collect.Ordering;

import java.util.List;

import javax.annotation.Nullable;

public class PredefinedStyleSheetFolder extends Folder {

  /**
   * Message key for the folder's localized name, resolved once in the constructor.
   */
  private static final String stylesheet = "projectFolders.styleSheet";
  private String brandId;
  private final BrandFolder brandFolder;

  public PredefinedStyleSheetFolder(String brandId, BrandFolder brandFolder) {
    super(brandFolder.getStyleSheetFolderId(), getLocalizedMessage(stylesheet), true);
    this.brandId = brandId;
    this.brandFolder = brandFolder;
  }

  @Override
  protected List<AbstractNode> doGetChildren() {
    return Ordering.natural().sortedCopy(getStyleSheets());
  }

  private Iterable<AbstractNode> getStyleSheets() {
    List<Stylesheet> stylesheets = getApiClient().getStyleSheetsByFolderId(brandId).getStylesheet();
    // Collections2.transform returns a lazy view, so the StyleSheet nodes are built while
    // sortedCopy in doGetChildren copies it.
    return Collections2.transform(stylesheets, new Function<Stylesheet, AbstractNode>() {
      @Override
      @Nullable
      public AbstractNode apply(@Nullable Stylesheet input) {
        return new StyleSheet(input);
      }
    });
  }

  @Override
  public String getRemoteType() {
    return "brandfolder";
  }

  @Override
  public String createStyleSheet(String name) {
    return brandFolder.createStyleSheet(name);
  }

  @Override
  public String getType() {
    return "predefinedFolder";
  }

  @Override
  public ObjectRefClass getObjectRefClass() {
    return brandFolder.getObjectRefClass();
  }

}
