<?xml version="1.0" encoding="UTF-8"?>
<!-- ITPi: a review pack of ITP/Server as JSON: its attributes and its documents under "data". -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="text" encoding="UTF-8"/>
  <xsl:param name="sessionid"/><xsl:param name="formversion"/><xsl:param name="dataversion"/><xsl:param name="contexttype"/>
  <xsl:param name="contextid"/><xsl:param name="itemtype"/><xsl:param name="itemid"/><xsl:param name="resultformat"/>
  <xsl:param name="previewformat"/><xsl:param name="allowsuspend"/><xsl:param name="maxUploadFileSize"/>

  <xsl:template match="/">
    <xsl:text>{"type":"reviewpack",</xsl:text>
    <xsl:call-template name="context"/>
    <xsl:apply-templates select="*/@*" mode="attribute"/>
    <xsl:text>,"data":[</xsl:text><xsl:apply-templates select="*/*" mode="node"/><xsl:text>]}</xsl:text>
  </xsl:template>

  <!-- An element as {"type": its name, its attributes, "children" or "text"}, the form the client sends an envelope in. -->
  <xsl:template match="*" mode="node">
    <xsl:if test="position() > 1">,</xsl:if>
    <xsl:text>{"type":</xsl:text><xsl:call-template name="string"><xsl:with-param name="s" select="local-name()"/></xsl:call-template>
    <xsl:apply-templates select="@*" mode="attribute"/>
    <xsl:if test="*">
      <xsl:text>,"children":[</xsl:text><xsl:apply-templates select="*" mode="node"/><xsl:text>]</xsl:text>
    </xsl:if>
    <xsl:if test="not(*) and normalize-space()">
      <xsl:text>,"text":</xsl:text><xsl:call-template name="string"><xsl:with-param name="s" select="."/></xsl:call-template>
    </xsl:if>
    <xsl:text>}</xsl:text>
  </xsl:template>

  <xsl:template match="@*" mode="attribute">
    <xsl:text>,</xsl:text><xsl:call-template name="string"><xsl:with-param name="s" select="local-name()"/></xsl:call-template>
    <xsl:text>:</xsl:text><xsl:call-template name="string"><xsl:with-param name="s" select="."/></xsl:call-template>
  </xsl:template>

  <!-- The context the ITPi client sends back with its next call. -->
  <xsl:template name="context">
    <xsl:text>"context":{"sessionid":</xsl:text><xsl:call-template name="string"><xsl:with-param name="s" select="$sessionid"/></xsl:call-template>
    <xsl:text>,"formversion":</xsl:text><xsl:call-template name="string"><xsl:with-param name="s" select="$formversion"/></xsl:call-template>
    <xsl:text>,"dataversion":</xsl:text><xsl:call-template name="string"><xsl:with-param name="s" select="$dataversion"/></xsl:call-template>
    <xsl:text>,"contexttype":</xsl:text><xsl:call-template name="string"><xsl:with-param name="s" select="$contexttype"/></xsl:call-template>
    <xsl:text>,"contextid":</xsl:text><xsl:call-template name="string"><xsl:with-param name="s" select="$contextid"/></xsl:call-template>
    <xsl:text>,"itemtype":</xsl:text><xsl:call-template name="string"><xsl:with-param name="s" select="$itemtype"/></xsl:call-template>
    <xsl:text>,"itemid":</xsl:text><xsl:call-template name="string"><xsl:with-param name="s" select="$itemid"/></xsl:call-template>
    <xsl:text>,"resultformat":</xsl:text><xsl:call-template name="string"><xsl:with-param name="s" select="$resultformat"/></xsl:call-template>
    <xsl:text>,"previewformat":</xsl:text><xsl:call-template name="string"><xsl:with-param name="s" select="$previewformat"/></xsl:call-template>
    <xsl:text>,"allowsuspend":</xsl:text><xsl:call-template name="string"><xsl:with-param name="s" select="$allowsuspend"/></xsl:call-template>
    <xsl:text>}</xsl:text>
  </xsl:template>

  <!-- A JSON string: quotes and backslashes get a backslash, line breaks and tabs become \n, \r and \t. -->
  <xsl:template name="string">
    <xsl:param name="s"/>
    <xsl:text>"</xsl:text>
    <xsl:call-template name="escape"><xsl:with-param name="s" select="$s"/></xsl:call-template>
    <xsl:text>"</xsl:text>
  </xsl:template>

  <xsl:template name="escape">
    <xsl:param name="s"/>
    <xsl:variable name="c" select="substring(translate($s, translate($s, '&quot;\&#10;&#13;&#9;', ''), ''), 1, 1)"/>
    <xsl:choose>
      <xsl:when test="$c">
        <xsl:value-of select="concat(substring-before($s, $c), '\', translate($c, '&#10;&#13;&#9;', 'nrt'))"/>
        <xsl:call-template name="escape"><xsl:with-param name="s" select="substring-after($s, $c)"/></xsl:call-template>
      </xsl:when>
      <xsl:otherwise><xsl:value-of select="$s"/></xsl:otherwise>
    </xsl:choose>
  </xsl:template>
</xsl:stylesheet>
