/* Uploads of the designer's pages: posts the chosen file to FileUploadServlet for the upload handler of the
   page's bean (url = <context>/fileUpload?fileUploadHandler=<key>); done gets the error text, or null and the
   handler's result. The servlet answers {files:[{name, result|error}]} or {error}. */
function uploadFile(url, input, done) {
  if (!input.files.length) { return; }
  var data = new FormData();
  data.append('file', input.files[0]);
  var xhr = new XMLHttpRequest();
  xhr.open('POST', url);
  xhr.onload = function () {
    var answer;
    try { answer = JSON.parse(xhr.responseText); } catch (e) { answer = {error: xhr.status + ' ' + xhr.statusText}; }
    var file = answer.files ? answer.files[0] : null;
    done(answer.error || (file ? file.error : 'no file') || null, file ? file.result : null);
  };
  xhr.send(data);
}
